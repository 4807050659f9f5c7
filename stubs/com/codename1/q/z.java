/* Stand-in for the UI framework's Label: keeps its text, icon and text position; nothing is drawn. */
package com.codename1.q;

public class z extends l_2 {
    private String text;
    w icon;
    private int textPosition;

    public z() {
    }

    public z(String text, String uiid) {
        this.text = text;
        a(uiid);
    }

    public z(w icon) {
        this.icon = icon;
    }

    public z(w icon, String uiid) {
        this.icon = icon;
        a(uiid);
    }

    /** setText */
    public void c(String text) {
        this.text = text;
    }

    public void u(int textPosition) {
        this.textPosition = textPosition;
    }

    public String getText() {
        return text;
    }
}
