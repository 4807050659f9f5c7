/* Stand-in for the UI framework's DataChangedListener. */
package com.codename1.q.b;

public interface d {
    /** dataChanged(type, index) */
    void b(int type, int index);
}
