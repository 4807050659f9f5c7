/* Stand-in for the UI framework's Command: a named action; a(evt) runs its listener. */
package com.codename1.q;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

public class k_2 {
    final String name;
    w icon;
    private b_2 listener;

    public k_2(String name) {
        this.name = name;
    }

    /** create(name, icon, listener) */
    public static k_2 a(String name, w icon, b_2 listener) {
        k_2 cmd = new k_2(name);
        cmd.icon = icon;
        cmd.listener = listener;
        return cmd;
    }

    /** getId */
    public int a() {
        return 0;
    }

    /** actionPerformed: runs the listener given to create, if any. */
    public void a(a_2 evt) {
        if (listener != null) {
            listener.a(evt);
        }
    }
}
