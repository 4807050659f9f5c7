package app.media;

/**
 * Deferred static call to TrainingApp.loadUrl with the url fixed at creation.
 */
final class UrlLoadTask implements Runnable {
            private final String url;
            private UrlLoadTask(String url) {
                this.url = url;
            }
            public static Runnable create(String url) {
                return new UrlLoadTask(url);
            }
            @Override
            public void run() {
                TrainingApp.loadUrl(url);
            }
        }
