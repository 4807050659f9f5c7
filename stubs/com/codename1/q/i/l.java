/* Stand-in for the UI framework's Picker: keeps its type, choices and the selected string; pick is the user's choice. */
package com.codename1.q.i;

import com.codename1.q.l_2;
import java.util.Arrays;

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

    /** The user's choice: selects the string if it is one of the choices; true if it is. */
    public boolean pick(String choice) {
        if (strings == null || !Arrays.asList(strings).contains(choice)) {
            return false;
        }
        selected = choice;
        return true;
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
