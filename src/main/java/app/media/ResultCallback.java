package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

/**
 * Listener bound to one owner. Every event result is forwarded unchanged to openTestResult.
 */
final class ResultCallback implements b_2 {
            private final TrainingApp owner;
            private ResultCallback(TrainingApp owner) {
                this.owner = owner;
            }
            public static b_2 create(TrainingApp owner) {
                return new ResultCallback(owner);
            }
            @Override
            public void a(a_2 result) {
                owner.openTestResult(result);
            }
        }
