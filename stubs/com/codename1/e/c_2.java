/* Stand-in for the UI framework's InfiniteProgress: keeps its animation image; nothing spins. */
package com.codename1.e;

import com.codename1.q.l_2;
import com.codename1.q.w;

public class c_2 extends l_2 {
    private w animation;

    /** setAnimation */
    public void a(w animation) {
        this.animation = animation;
    }
}
