package app.media;

import java.io.InputStream;

import app.sellevia.model.CacheableSound;

/**
 * Holds the stream array and the sound target until run. The array reference is forwarded
 * unchanged to TrainingApp.openSoundStream.
 */
final class StreamLoadTask implements Runnable {
            private final InputStream[] streams;
            private final CacheableSound target;
            private StreamLoadTask(InputStream[] streams, CacheableSound target) {
                this.streams = streams;
                this.target = target;
            }
            public static Runnable create(InputStream[] streams, CacheableSound target) {
                return new StreamLoadTask(streams, target);
            }
            @Override
            public void run() {
                TrainingApp.openSoundStream(streams, target);
            }
        }
