/* Stand-in for the UI framework's GridLayout. */
package com.codename1.q.e;

public class d extends Layout {
    private final int rows;
    private final int columns;

    public d(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
