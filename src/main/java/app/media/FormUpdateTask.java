package app.media;

import com.codename1.q.u;

/**
 * Deferred static call to TrainingApp.updateForm for the resource fixed at creation.
 */
final class FormUpdateTask implements Runnable {
            private final u resource;
            private FormUpdateTask(u resource) {
                this.resource = resource;
            }
            public static Runnable create(u resource) {
                return new FormUpdateTask(resource);
            }
            @Override
            public void run() {
                TrainingApp.updateForm(resource);
            }
        }
