package app.media;

/**
 * Deferred static call to TrainingApp.sendEmail with the email fixed at creation.
 */
final class UrlLoadTask implements Runnable {
            private final String email;
            private UrlLoadTask(String email) {
                this.email = email;
            }
            public static Runnable create(String email) {
                return new UrlLoadTask(email);
            }
            @Override
            public void run() {
                TrainingApp.sendEmail(email);
            }
        }
