/* Stand-in for the UI framework's Log (real name): hands on to the one log, com.codename1.h.l. */
package com.codename1.io;

public class Log {
    public static void e(Throwable err) {
        com.codename1.h.l.a(err);
    }
}
