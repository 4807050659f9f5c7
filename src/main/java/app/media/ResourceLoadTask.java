package app.media;

import com.codename1.q.u;

/**
 * Captures owner and form at creation. Running it later forwards exactly that pair to
 * loadResource.
 */
final class ResourceLoadTask implements Runnable {
            private final TrainingApp owner;
            private final u form;
            private ResourceLoadTask(TrainingApp owner, u form) {
                this.owner = owner;
                this.form = form;
            }
            public static Runnable create(TrainingApp owner, u form) {
                return new ResourceLoadTask(owner, form);
            }
            @Override
            public void run() {
                owner.leaveSplashScreen(form);
            }
        }
