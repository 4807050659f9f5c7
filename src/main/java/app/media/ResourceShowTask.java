package app.media;

import com.codename1.q.u;

/**
 * Captures owner and resource at creation. Running it later forwards exactly that pair to
 * showResource.
 */
final class ResourceShowTask implements Runnable {
            private final TrainingApp owner;
            private final u resource;
            private ResourceShowTask(TrainingApp owner, u resource) {
                this.owner = owner;
                this.resource = resource;
            }
            public static Runnable create(TrainingApp owner, u resource) {
                return new ResourceShowTask(owner, resource);
            }
            @Override
            public void run() {
                owner.showResource(resource);
            }
        }
