package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;
import com.codename1.q.k_2;

import app.analytics.LearnActionEvent;
import app.sellevia.model.LearnableGif;
import app.sellevia.model.LearnablePicture;

final class ImageSelectCallback implements b_2 {
        private final GifPreviewTask owner;
        private final LearnableGif info;
        private ImageSelectCallback(GifPreviewTask owner, LearnableGif info) {
            this.owner = owner;
            this.info = info;
        }
        public static b_2 create(GifPreviewTask owner, LearnableGif info) {
            return new ImageSelectCallback(owner, info);
        }
        /**
         * selectedPicture is set before the ImageView form is shown, so it is already in place when
         * the view is shown. The tracked event carries the current learnable, not the GIF's caption.
         */
        @Override
        public void a(a_2 result) {
            owner.owner.selectedPicture = new LearnablePicture(info.getCaption(), info.getFile());
            owner.owner.trackEvent(new LearnActionEvent(owner.owner.currentLearnable.getName(), "zoomImage"));
            owner.owner.a("ImageView", (k_2) null);
        }
    }
