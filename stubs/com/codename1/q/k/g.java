/* Stand-in for the UI framework's UITimer: posts its task on the Android main looper, bound to a form. */
package com.codename1.q.k;

import android.os.Handler;
import android.os.Looper;
import com.codename1.q.q;
import com.codename1.q.u;

public class g {
    private final Runnable task;

    public g(Runnable task) {
        this.task = task;
    }

    /**
     * Runs the task after ms milliseconds on the main looper, again every ms while repeat is set,
     * and only while form is still the current form.
     */
    public void a(final int ms, final boolean repeat, final u form) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (form != q.c().y()) {
                    return;
                }
                task.run();
                if (repeat) {
                    handler.postDelayed(this, ms);
                }
            }
        }, ms);
    }
}
