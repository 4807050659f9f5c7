/* Stand-in for the UI framework's implementation base: keeps the push callback; no push reaches it. */
package com.codename1.impl;

import com.codename1.o.d;

public class a_2 {
    private static d pushCallback;

    /** Sets the push callback. */
    public static void a(d callback) {
        pushCallback = callback;
    }
}
