/* Stand-in for the Android port: init and deinit of the display for an activity; reaches no device. */
package com.codename1.impl.android;

import android.app.Activity;

import com.codename1.io.Storage;
import com.codename1.o.d;
import com.codename1.q.q;

import java.io.IOException;

public class c_2 {
    /** Starts the port: storage in the activity's files directory, the display initialized. */
    public static void a(Object activity) {
        Storage.setDirectory(((Activity) activity).getFilesDir());
        q.c().init((Activity) activity);
    }

    /** Registers a push-related callback: no push service here. */
    public static void a(com.codename1.o.c_2 callback) throws IOException {
    }

    /** Hands pending pushes to the callback: there are none here. */
    public static void a(d callback, Object activity) {
    }

    /** Deinit on destroy: a fresh display for the next activity. */
    public static void b(Object activity) {
        q.deinit();
    }

    /** On stop: nothing to release. */
    public static void e(Object activity) {
    }
}
