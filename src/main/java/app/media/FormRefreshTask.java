package app.media;

import com.codename1.q.u;

/**
 * Deferred static call to TrainingApp.prepareFirstStart for the form fixed at creation.
 */
final class FormRefreshTask implements Runnable {
            private final u form;
            private FormRefreshTask(u form) {
                this.form = form;
            }
            public static Runnable create(u form) {
                return new FormRefreshTask(form);
            }
            @Override
            public void run() {
                TrainingApp.prepareFirstStart(form);
            }
        }
