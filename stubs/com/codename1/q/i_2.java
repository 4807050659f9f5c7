/* Stand-in for the UI framework's CheckBox: a toggle button; click() toggles it. */
package com.codename1.q;

public class i_2 extends d_2 {
    private boolean toggle;
    private boolean ticker;
    private int state;

    public i_2() {
    }

    public i_2(w icon) {
        this.icon = icon;
    }

    /** setToggle */
    public void f(boolean toggle) {
        this.toggle = toggle;
    }

    /** setSelected */
    public void h(boolean selected) {
        this.selected = selected;
    }

    /** The button state: 1 while pressed; no tap leaves it pressed here. */
    public int n() {
        return state;
    }

    public void t(boolean ticker) {
        this.ticker = ticker;
    }

    /** released() */
    public void y() {
        state = 0;
    }
}
