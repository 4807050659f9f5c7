package app.media;

import com.codename1.q.u;

/**
 * Captures owner and resource at creation. Running it later forwards exactly that pair to
 * loadResource.
 */
final class ResourceLoadTask implements Runnable {
            private final TrainingApp owner;
            private final u resource;
            private ResourceLoadTask(TrainingApp owner, u resource) {
                this.owner = owner;
                this.resource = resource;
            }
            public static Runnable create(TrainingApp owner, u resource) {
                return new ResourceLoadTask(owner, resource);
            }
            @Override
            public void run() {
                owner.loadResource(resource);
            }
        }
