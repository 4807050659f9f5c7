package app.media;

/**
 * Deferred static call to TrainingApp.loadString with the url fixed at creation.
 */
final class StringLoadTask implements Runnable {
            private final String url;
            private StringLoadTask(String url) {
                this.url = url;
            }
            public static Runnable create(String url) {
                return new StringLoadTask(url);
            }
            @Override
            public void run() {
                TrainingApp.loadString(url);
            }
        }
