/* Stand-in for the UI framework's TextArea: keeps its text and settings. */
package com.codename1.q;

public class an extends l_2 {
    private String text = "";
    private boolean editable = true;
    private int maxSize;

    public an() {
    }

    public an(String text) {
        this.text = text;
    }

    /** setText */
    public void b(String text) {
        this.text = text;
    }

    /** setEditable */
    public void c(boolean editable) {
        this.editable = editable;
    }

    /** setMaxSize */
    public void u(int maxSize) {
        this.maxSize = maxSize;
    }

    /** getText */
    public String v() {
        return text;
    }
}
