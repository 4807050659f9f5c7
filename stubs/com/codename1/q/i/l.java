/* Stand-in for the UI framework's Picker: keeps its type, choices and the selected string. */
package com.codename1.q.i;

import com.codename1.q.l_2;

public class l extends l_2 {
    private int type;
    private String[] strings;
    private String selected;

    /** setStrings */
    public void a(String[] strings) {
        this.strings = strings;
    }

    /** setSelectedString */
    public void b(String selected) {
        this.selected = selected;
    }

    /** getSelectedString */
    public String cl() {
        return selected;
    }

    /** setType */
    public void y(int type) {
        this.type = type;
    }
}
