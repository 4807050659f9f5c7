/* Stand-in for the UI framework's FlowLayout. */
package com.codename1.q.e;

import com.codename1.q.l_2;
import com.codename1.q.n;

/**
 * Alignments are stored but never applied to components, unlike the framework's FlowLayout.
 */
public class c_2 extends Layout {
    private final int align;
    private final int valign;

    public c_2(int align, int valign) {
        this.align = align;
        this.valign = valign;
    }

    /** encloseIn(cmps) */
    public static n a(l_2[] cmps) {
        return new n(new c_2(0, 0)).d(cmps);
    }

    /** encloseCenter(cmps) */
    public static n c(l_2... cmps) {
        return new n(new c_2(4, 0)).d(cmps);
    }
}
