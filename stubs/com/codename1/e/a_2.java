/* Stand-in for the UI framework's FloatingActionButton, used as a badge. */
package com.codename1.e;

import com.codename1.q.d_2;
import com.codename1.q.l_2;
import com.codename1.q.n;

public class a_2 extends d_2 {
    private a_2(String text) {
        super(text);
    }

    /** createBadge(text) */
    public static a_2 b(String text) {
        return new a_2(text);
    }

    /** bindFabToContainer(cmp, hAlign, vAlign): a container holding cmp and this badge. */
    public n a(l_2 cmp, int hAlign, int vAlign) {
        return new n().r(cmp).r(this);
    }
}
