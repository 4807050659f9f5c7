/* Stand-in for the UI framework's BorderLayout. */
package com.codename1.q.e;

import com.codename1.q.l_2;
import com.codename1.q.n;

public class a_2 extends Layout {
    private final int behaviour;

    public a_2() {
        this(0);
    }

    public a_2(int behaviour) {
        this.behaviour = behaviour;
    }

    /** centerEastWest(center, east, west); null parts are left out. */
    public static n a(l_2 center, l_2 east, l_2 west) {
        n c = new n(new a_2());
        String[] places = {"Center", "East", "West"};
        l_2[] parts = {center, east, west};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null) {
                c.a(places[i], parts[i]);
            }
        }
        return c;
    }
}
