package app.media;

import com.codename1.q.u;

/**
 * Deferred static call to TrainingApp.probeServices for the form fixed at creation.
 */
final class FormUpdateTask implements Runnable {
            private final u form;
            private FormUpdateTask(u form) {
                this.form = form;
            }
            public static Runnable create(u form) {
                return new FormUpdateTask(form);
            }
            @Override
            public void run() {
                TrainingApp.probeServices(form);
            }
        }
