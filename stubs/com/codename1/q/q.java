/* Stand-in for the UI framework's Display: properties, the current form and the event thread, which is the Android main looper. */
package com.codename1.q;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class q {
    private static final String UDID = UUID.randomUUID().toString();
    private static q instance;
    private final Map<String, String> properties = new HashMap<>();
    private final List<String> executed = new ArrayList<>();
    private Activity activity;
    private boolean initialized;
    u current;

    public static q c() {
        if (instance == null) {
            instance = new q();
        }
        return instance;
    }

    /** isInitialized */
    public static boolean b() {
        return instance != null && instance.initialized;
    }

    /** The port's init: the display belongs to this activity from now on. */
    public void init(Activity activity) {
        this.activity = activity;
        initialized = true;
    }

    /** The port's deinit: the next c() is a fresh display (no form, no properties, not initialized). */
    public static void deinit() {
        instance = null;
    }

    /** getProperty(key, default) */
    public String a(String key, String defaultValue) {
        return properties.containsKey(key) ? properties.get(key) : defaultValue;
    }

    /** setProperty; null values are kept. */
    public void b(String key, String value) {
        properties.put(key, value);
    }

    /** callSerially: at once on the main thread, else posted to it. */
    public void a(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Runs the task later on the main thread. */
    public void c(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** callSeriallyAndWait: runs the task now. */
    public void d(Runnable r) {
        r.run();
    }

    /** invokeAndBlock: runs the task now; its exception reaches the caller. */
    public void e(Runnable r) {
        r.run();
    }

    /** getUdid */
    public String ae() {
        return UDID;
    }

    /** Display width: the activity's, once the port is started. */
    public int B() {
        return activity == null ? 320 : activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** execute(url): recorded, nothing is opened. */
    public void b(String url) {
        executed.add(url);
    }

    /** Every URL passed to b(String), in order. */
    public List<String> getExecuted() {
        return executed;
    }

    /** exitApplication: finishes the activity. */
    public void M() {
        if (activity != null) {
            activity.finish();
        }
    }

    /** getPlatformName */
    public String X() {
        return "and";
    }

    /** getCurrent: the form last shown. */
    public u y() {
        return current;
    }
}
