package app.media;

import com.codename1.q.u;

/**
 * Captures owner and form at creation. Running it later forwards exactly that pair to
 * showResource.
 */
final class ResourceShowTask implements Runnable {
            private final TrainingApp owner;
            private final u form;
            private ResourceShowTask(TrainingApp owner, u form) {
                this.owner = owner;
                this.form = form;
            }
            public static Runnable create(TrainingApp owner, u form) {
                return new ResourceShowTask(owner, form);
            }
            @Override
            public void run() {
                owner.showTestHistory(form);
            }
        }
