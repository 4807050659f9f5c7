package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

import app.sellevia.model.LearnableUrl;

/**
 * Listener tied to one url entry. Every event hands that entry and the result to owner.openVideo.
 * Make a separate listener for each entry.
 */
final class ItemCallback implements b_2 {
            private final TrainingApp owner;
            private final LearnableUrl info;
            private ItemCallback(TrainingApp owner, LearnableUrl info) {
                this.owner = owner;
                this.info = info;
            }
            public static b_2 create(TrainingApp owner, LearnableUrl info) {
                return new ItemCallback(owner, info);
            }
            @Override
            public void a(a_2 result) {
                owner.openVideo(info, result);
            }
        }
