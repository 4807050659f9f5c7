/* Stand-in for the UI framework's TableLayout, with its constraint. */
package com.codename1.q.j;

import com.codename1.q.e.Layout;
import com.codename1.q.l_2;
import com.codename1.q.n;

public class e extends Layout {
    private final int rows;
    private final int columns;

    public e(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /** encloseIn(columns, cmps) */
    public static n a(int columns, l_2[] cmps) {
        return new n(new e((cmps.length + columns - 1) / columns, columns)).d(cmps);
    }

    /** createConstraint */
    public Constraint f() {
        return new Constraint();
    }

    /** A table cell constraint (the code never names its type); keeps its settings. */
    public static class Constraint {
        private int d;
        private int f;
        private int h;
        private int j;

        public Constraint d(int value) {
            d = value;
            return this;
        }

        public Constraint f(int value) {
            f = value;
            return this;
        }

        public Constraint h(int value) {
            h = value;
            return this;
        }

        public Constraint j(int value) {
            j = value;
            return this;
        }
    }
}
