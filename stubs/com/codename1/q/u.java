/* Stand-in for the UI framework's Form: a container that is its own content pane; show() makes it the display's current form. */
package com.codename1.q;

import com.codename1.q.a.d;

import java.util.ArrayList;
import java.util.List;

public class u extends n {
    private final List<k_2> commands = new ArrayList<>();
    private k_2 backCommand;
    private d transitionIn;
    private d transitionOut;
    private int tint;

    public void a(d transition) {
        transitionIn = transition;
    }

    public void b(d transition) {
        transitionOut = transition;
    }

    /** getBackCommand */
    public k_2 cH() {
        return backCommand;
    }

    /** show(): this form becomes q.c().y(). */
    public void ch() {
        q.c().current = this;
        // The form covers the dialogs that were showing: they are gone.
        for (p dialog : p.open()) {
            dialog.cj();
        }
    }

    /** setBackCommand */
    public void d(k_2 cmd) {
        backCommand = cmd;
        if (cmd != null) {
            commands.add(cmd);
        }
    }

    /** removeAllCommands */
    public void dc() {
        commands.clear();
    }

    /** Tint colour, saved and restored around a popup. */
    public int dd() {
        return tint;
    }

    /** removeCommand */
    public void g(k_2 cmd) {
        commands.remove(cmd);
    }

    /** getContentPane: the form itself. */
    public n p() {
        return this;
    }

    public void z(int tint) {
        this.tint = tint;
    }
}
