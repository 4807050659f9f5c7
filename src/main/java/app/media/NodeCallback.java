package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;
import com.codename1.q.n;

/**
 * Listener bound to the n instance given at creation. Each event passes it and the result to
 * TrainingApp.releasePressedBoxes.
 */
final class NodeCallback implements b_2 {
            private final n container;
            private NodeCallback(n container) {
                this.container = container;
            }
            public static b_2 create(n container) {
                return new NodeCallback(container);
            }
            @Override
            public void a(a_2 result) {
                TrainingApp.releasePressedBoxes(container, result);
            }
        }
