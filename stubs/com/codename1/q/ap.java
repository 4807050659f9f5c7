/* Stand-in for the UI framework's TextField: type() sets the text as typing would and tells the data listeners. */
package com.codename1.q;

import com.codename1.q.b.d;

import java.util.ArrayList;
import java.util.List;

public class ap extends an {
    private final List<d> listeners = new ArrayList<>();

    /** addDataChangedListener */
    public void a(d l) {
        listeners.add(l);
    }

    /** Types text into the field: sets it, then calls each data-changed listener. */
    public void type(String text) {
        b(text);
        for (d l : new ArrayList<>(listeners)) {
            l.b(2, 0);
        }
    }
}
