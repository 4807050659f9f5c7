package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

/**
 * Listener bound to one owner. Every event result is forwarded unchanged to showNotification.
 */
final class ImageLoadCallback implements b_2 {
            private final TrainingApp owner;
            private ImageLoadCallback(TrainingApp owner) {
                this.owner = owner;
            }
            public static b_2 create(TrainingApp owner) {
                return new ImageLoadCallback(owner);
            }
            @Override
            public void a(a_2 result) {
                owner.showNotification(result);
            }
        }
