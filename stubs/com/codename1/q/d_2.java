/* Stand-in for the UI framework's Button: keeps its listeners, command and states; click() fires them as a tap would. */
package com.codename1.q;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends z {
    private final List<b_2> listeners = new ArrayList<>();
    private k_2 command;
    private boolean flag;
    /** The selected state of toggles (check box, radio button, check-box style multi button). */
    protected boolean selected;

    public d_2() {
    }

    public d_2(String text) {
        c(text);
    }

    public d_2(String text, w icon) {
        c(text);
        this.icon = icon;
    }

    public d_2(String text, w icon, String uiid) {
        this(text, icon);
        a(uiid);
    }

    /** A button bound to a command: its name and icon, and a tap runs it. */
    public d_2(k_2 cmd) {
        this(cmd.name, cmd.icon);
        command = cmd;
    }

    /** addActionListener */
    public void a(b_2 l) {
        listeners.add(l);
    }

    /** setCommand */
    public void a(k_2 cmd) {
        command = cmd;
    }

    public boolean bS() {
        return flag;
    }

    public void E(boolean flag) {
        this.flag = flag;
    }

    /** setIcon */
    public void e(w icon) {
        this.icon = icon;
    }

    /** isSelected */
    public boolean H() {
        return selected;
    }

    /**
     * Fires this button as a tap would: toggles a check box (or multi button), selects a radio
     * button, then calls the action listeners in order and the command unless the event was consumed.
     */
    public void click() {
        if (!isEnabled()) {
            return;
        }
        if (this instanceof i_2 || this instanceof com.codename1.e.e) {
            selected = !selected;
        } else if (this instanceof ah) {
            ((ah) this).select();
        }
        a_2 evt = new a_2(this);
        for (b_2 l : new ArrayList<>(listeners)) {
            l.a(evt);
        }
        if (command != null && !evt.isConsumed()) {
            command.a(evt);
        }
    }
}
