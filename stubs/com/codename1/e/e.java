/* Stand-in for the UI framework's MultiButton: a button whose tap toggles its selected state (check-box style). */
package com.codename1.e;

import com.codename1.q.d_2;

public class e extends d_2 {
    /** setSelected */
    public void d(boolean selected) {
        this.selected = selected;
    }

    /** isSelected */
    public boolean o() {
        return selected;
    }
}
