/* Stand-in for the UI framework's SpanLabel: keeps its text, icon and their settings. */
package com.codename1.e;

import com.codename1.q.n;
import com.codename1.q.w;

/**
 * Setters only store values here; the framework's SpanLabel applies them to its inner components.
 */
public class f extends n {
    private String text;
    private w icon;
    private String textUIID;
    private String iconUIID;
    private String iconPosition;

    public f() {
    }

    public f(String text) {
        this.text = text;
    }

    public f(String text, String uiid) {
        this.text = text;
        a(uiid);
    }

    /** setIcon */
    public void a(w icon) {
        this.icon = icon;
    }

    /** setTextUIID */
    public void b(String uiid) {
        textUIID = uiid;
    }

    /** setIconUIID */
    public void c(String uiid) {
        iconUIID = uiid;
    }

    /** setText */
    public void d(String text) {
        this.text = text;
    }

    /** setIconPosition */
    public void e(String position) {
        iconPosition = position;
    }

    public String getText() {
        return text;
    }
}
