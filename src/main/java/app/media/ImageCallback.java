package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

import app.sellevia.model.LearnablePicture;

/**
 * Listener tied to one picture. Every event hands that picture and the result to
 * owner.openPicture. Make a separate listener for each picture.
 */
final class ImageCallback implements b_2 {
            private final TrainingApp owner;
            private final LearnablePicture info;
            private ImageCallback(TrainingApp owner, LearnablePicture info) {
                this.owner = owner;
                this.info = info;
            }
            public static b_2 create(TrainingApp owner, LearnablePicture info) {
                return new ImageCallback(owner, info);
            }
            @Override
            public void a(a_2 result) {
                owner.openPicture(info, result);
            }
        }
