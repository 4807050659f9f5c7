package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;
import com.codename1.q.n;

/**
 * Listener bound to the n instance given at creation. Each event passes it and the result to
 * TrainingApp.handleNode.
 */
final class NodeCallback implements b_2 {
            private final n callback;
            private NodeCallback(n callback) {
                this.callback = callback;
            }
            public static b_2 create(n callback) {
                return new NodeCallback(callback);
            }
            @Override
            public void a(a_2 result) {
                TrainingApp.handleNode(callback, result);
            }
        }
