/* Stand-in for the UI framework's ActionListener. */
package com.codename1.q.b;

public interface b_2 {
    /** actionPerformed */
    void a(a_2 evt);
}
