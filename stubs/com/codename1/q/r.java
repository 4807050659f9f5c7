/* Stand-in for the UI framework's solid-colour image factory. */
package com.codename1.q;

public class r {
    /** A solid image of this size; the colour is not kept, nothing is drawn. */
    public static w a(int width, int height, int argb) {
        return new w(new byte[0], width, height);
    }
}
