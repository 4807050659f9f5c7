package app.media;

import com.codename1.q.z;

/**
 * Captures owner, label and text at creation. Running it forwards all three to
 * owner.setProgressText, with the text passed as given.
 */
final class GifLoadTask implements Runnable {
            private final TrainingApp owner;
            private final z label;
            private final String text;
            private GifLoadTask(TrainingApp owner, z label, String text) {
                this.owner = owner;
                this.label = label;
                this.text = text;
            }
            public static Runnable create(TrainingApp owner, z label, String text) {
                return new GifLoadTask(owner, label, text);
            }
            @Override
            public void run() {
                owner.setProgressText(label, text);
            }
        }
