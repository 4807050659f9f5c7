/* Stand-in for the UI framework's CommonTransitions; an instance is the transition itself, and nothing is animated. */
package com.codename1.q.a;

public class d {
    /** The empty transition. */
    public static d c() {
        return new d();
    }
}
