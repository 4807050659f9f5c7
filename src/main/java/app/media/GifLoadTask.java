package app.media;

import com.codename1.q.z;

/**
 * Captures owner, resource and name at creation. Running it forwards all three to owner.loadGif,
 * with name passed as given.
 */
final class GifLoadTask implements Runnable {
            private final TrainingApp owner;
            private final z resource;
            private final String name;
            private GifLoadTask(TrainingApp owner, z resource, String name) {
                this.owner = owner;
                this.resource = resource;
                this.name = name;
            }
            public static Runnable create(TrainingApp owner, z resource, String name) {
                return new GifLoadTask(owner, resource, name);
            }
            @Override
            public void run() {
                owner.loadGif(resource, name);
            }
        }
