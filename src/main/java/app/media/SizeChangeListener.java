package app.media;

import com.codename1.q.b.d;

/**
 * Forwards the old and new values in that order to owner.onSizeChange, unchanged.
 */
final class SizeChangeListener implements d {
            private final TrainingApp owner;
            private SizeChangeListener(TrainingApp owner) {
                this.owner = owner;
            }
            public static d create(TrainingApp owner) {
                return new SizeChangeListener(owner);
            }
            @Override
            public void b(int oldValue, int newValue) {
                owner.onSizeChange(oldValue, newValue);
            }
        }
