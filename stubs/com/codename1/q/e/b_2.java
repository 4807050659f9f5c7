/* Stand-in for the UI framework's BoxLayout. */
package com.codename1.q.e;

import com.codename1.q.l_2;
import com.codename1.q.n;

public class b_2 extends Layout {
    private final int axis;

    public b_2(int axis) {
        this.axis = axis;
    }

    /** A vertical box layout. */
    public static Layout a() {
        return new b_2(2);
    }

    /** encloseY(cmps) */
    public static n a(l_2[] cmps) {
        return new n(a()).d(cmps);
    }
}
