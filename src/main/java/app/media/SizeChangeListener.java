package app.media;

import com.codename1.q.b.d;

/**
 * Forwards the type and index in that order to owner.onEmailEdited, unchanged.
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
            public void b(int type, int index) {
                owner.onEmailEdited(type, index);
            }
        }
