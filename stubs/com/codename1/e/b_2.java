/* Stand-in for the UI framework's ImageViewer: keeps its image. */
package com.codename1.e;

import com.codename1.q.l_2;
import com.codename1.q.w;

public class b_2 extends l_2 {
    private w image;

    /** setImage */
    public void a(w image) {
        this.image = image;
    }

    public w getImage() {
        return image;
    }
}
