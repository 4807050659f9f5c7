/* Stand-in for the Android port's native utilities: a registry of lifecycle listeners, which are never called. */
package com.codename1.impl.android;

import java.util.ArrayList;
import java.util.List;

public class AndroidNativeUtil {
    private static final List<l> LISTENERS = new ArrayList<>();

    public static void addLifecycleListener(l listener) {
        LISTENERS.add(listener);
    }

    public static void removeLifecycleListener(l listener) {
        LISTENERS.remove(listener);
    }
}
