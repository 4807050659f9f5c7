package app.media;

import com.codename1.q.u;

/**
 * Deferred static call to TrainingApp.refreshForm for the resource fixed at creation.
 */
final class FormRefreshTask implements Runnable {
            private final u resource;
            private FormRefreshTask(u resource) {
                this.resource = resource;
            }
            public static Runnable create(u resource) {
                return new FormRefreshTask(resource);
            }
            @Override
            public void run() {
                TrainingApp.refreshForm(resource);
            }
        }
