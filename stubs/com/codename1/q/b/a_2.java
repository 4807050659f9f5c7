/* Stand-in for the UI framework's ActionEvent. */
package com.codename1.q.b;

import com.codename1.q.l_2;

public class a_2 {
    private final Object source;
    private boolean consumed;

    public a_2(Object source) {
        this.source = source;
    }

    /** getComponent: the source when it is a component, else null. */
    public l_2 h() {
        return source instanceof l_2 ? (l_2) source : null;
    }

    /** consume */
    public void i() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
