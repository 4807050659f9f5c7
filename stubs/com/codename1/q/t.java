/* Stand-in for the UI framework's FontImage: an image of a glyph, kept only as its size. */
package com.codename1.q;

public class t extends w {
    private t(int width, int height) {
        super(new byte[0], width, height);
    }

    /** The icon font: a name, since no glyph is drawn. */
    public static Object a() {
        return "material";
    }

    /** createFixed(glyph, font, colour, width, height) */
    public static t a(String glyph, Object font, int color, int width, int height) {
        return new t(width, height);
    }
}
