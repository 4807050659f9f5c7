/*
 * Gives each list position its own listener, with the index passed ahead of the event result.
 */
package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

/**
 * Listener that passes a fixed integer index along with the event.
 */
final class IndexCallback implements b_2 {
            private final TrainingApp owner;
            private final int index;
            private IndexCallback(TrainingApp owner, int index) {
                this.owner = owner;
                this.index = index;
            }
            /**
             * The constructor is private, so this is the only way to build one, and the index is
             * not range-checked here.
             */
            public static b_2 create(TrainingApp owner, int index) {
                return new IndexCallback(owner, index);
            }
            @Override
            public void a(a_2 result) {
                owner.openLearnable(index, result);
            }
        }
