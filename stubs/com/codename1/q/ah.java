/* Stand-in for the UI framework's RadioButton: selecting one unselects the others of its group in the same tree. */
package com.codename1.q;

import java.util.Objects;

public class ah extends d_2 {
    private String group;

    public ah() {
    }

    /** setGroup */
    public void b(String group) {
        this.group = group;
    }

    /** Selects this button and unselects the others of its group under the same root. */
    void select() {
        l_2 root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        unselect(root);
        selected = true;
    }

    private void unselect(l_2 cmp) {
        if (cmp instanceof ah && Objects.equals(((ah) cmp).group, group)) {
            ((ah) cmp).selected = false;
        }
        if (cmp instanceof n) {
            for (l_2 c : (n) cmp) {
                unselect(c);
            }
        }
    }
}
