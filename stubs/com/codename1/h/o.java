/* Stand-in for the UI framework's NetworkManager: runs queued requests in order on one worker daemon thread. */
package com.codename1.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o {
    private static final o instance = new o();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "network");
        thread.setDaemon(true);
        return thread;
    });

    /** getInstance */
    public static o e() {
        return instance;
    }

    /** addToQueue */
    public void b(e request) {
        worker.execute(request::perform);
    }
}
