/* Stand-in for the UI framework's NetworkManager: a plain stand-in that takes queued requests and sends nothing. */
package com.codename1.h;

public class o {
    private static final o instance = new o();

    /** getInstance */
    public static o e() {
        return instance;
    }

    /** addToQueue: the request is dropped, nothing is sent. */
    public void b(e request) {
    }
}
