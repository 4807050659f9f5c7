/*
 * Runnable that loads a gif's cached image, builds a captioned button from it and puts that button
 * in the strip where the spinner was, and a tap on the button runs ImageSelectCallback for the
 * same gif. Afterwards it compares c().y() with strip.aP() and logs a cancel message when they
 * differ, or else calls p().K() on strip.aP().
 */
package app.media;

import com.codename1.q.d_2;
import com.codename1.q.l_2;
import com.codename1.q.n;

import app.sellevia.model.LearnableGif;

import java.io.IOException;

class GifPreviewTask implements Runnable {
    final TrainingApp owner;
    final LearnableGif gif;
    final n strip;
    final n spinner;
    
    GifPreviewTask(TrainingApp owner, LearnableGif gif, n strip, n spinner) {
        this.owner = owner;
        this.gif = gif;
        this.strip = strip;
        this.spinner = spinner;
    }
    
    @Override
    public void run() {
        try {
            com.codename1.q.w im = owner.loadCachedImage(gif.getFile());
            d_2 b = new d_2(gif.getCaption(), im);
            b.u(2);
            b.a("PictureButton");
            b.e(false);
            b.a(ImageSelectCallback.create(this, gif));
            
            // the button is wrapped in its own layout container before it replaces the placeholder
            strip.b(spinner, com.codename1.q.e.b_2.a(new l_2[]{b}), null);
        } catch (IOException e) {
            // If loading fails, the IOException is logged and no button is added, but the check
            // that follows still runs.
            com.codename1.h.l.a(e);
        }
        if (com.codename1.q.q.c().y() != strip.aP()) {
            com.codename1.h.l.a("Form not visible - cancelling Gif load");
        } else  {
            strip.aP().p().K();
        }
    }
}
