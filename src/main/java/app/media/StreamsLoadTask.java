package app.media;

import java.io.InputStream;

import app.sellevia.model.CacheableImageScaled;

/**
 * Holds the stream array and the target image until run. The array reference is passed on as given
 * to TrainingApp.openImageStream.
 */
final class StreamsLoadTask implements Runnable {
            private final InputStream[] streams;
            private final CacheableImageScaled target;
            private StreamsLoadTask(InputStream[] streams, CacheableImageScaled target) {
                this.streams = streams;
                this.target = target;
            }
            public static Runnable create(InputStream[] streams, CacheableImageScaled target) {
                return new StreamsLoadTask(streams, target);
            }
            @Override
            public void run() {
                TrainingApp.openImageStream(streams, target);
            }
        }
