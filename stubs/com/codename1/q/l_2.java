/* Stand-in for the UI framework's Component: a plain tree node that keeps what is set on it; nothing is drawn. */
package com.codename1.q;

public class l_2 {
    n parent;
    private String name;
    private String uiid;
    private boolean enabled = true;
    private boolean focusable = true;
    private boolean hidden;
    private boolean flag;

    /** setName: the name that bC() returns (the GUI builder's component name). */
    public void y(String name) {
        this.name = name;
    }

    public String bC() {
        return name;
    }

    /** setUIID */
    public void a(String uiid) {
        this.uiid = uiid;
    }

    public String getUIID() {
        return uiid;
    }

    /** Removes this component from its parent. */
    public void ao() {
        if (parent != null) {
            parent.b(this);
        }
    }

    /** The form this component is in (a form answers itself). */
    public u aP() {
        l_2 c = this;
        while (c != null && !(c instanceof u)) {
            c = c.parent;
        }
        return (u) c;
    }

    public n ap() {
        return parent;
    }

    public void c_(boolean hidden) {
        this.hidden = hidden;
    }

    public void D(boolean flag) {
        this.flag = flag;
    }

    /** setFocusable */
    public void e(boolean focusable) {
        this.focusable = focusable;
    }

    /** setEnabled */
    public void w(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
