package app.media;

import com.codename1.q.b.d;

/**
 * Forwards both integers in their original order to owner.onNicknameEdited, with no checks on
 * range.
 */
final class ProgressListener implements d {
            private final TrainingApp owner;
            private ProgressListener(TrainingApp owner) {
                this.owner = owner;
            }
            public static d create(TrainingApp owner) {
                return new ProgressListener(owner);
            }
            @Override
            public void b(int type, int index) {
                owner.onNicknameEdited(type, index);
            }
        }
