/* Stand-in for the UI framework's List: keeps its model, listeners and selected row; click(index) selects a row as a tap would. */
package com.codename1.q;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;
import com.codename1.q.f.d;

import java.util.ArrayList;
import java.util.List;

public class aa extends l_2 {
    private final List<b_2> listeners = new ArrayList<>();
    private d model;
    private int selectedIndex;

    /** addActionListener */
    public void a(b_2 l) {
        listeners.add(l);
    }

    /** setModel */
    public void a(d model) {
        this.model = model;
    }

    public d getModel() {
        return model;
    }

    /** getSelectedItem */
    public Object I() {
        return model == null || selectedIndex >= model.getSize() ? null : model.getItemAt(selectedIndex);
    }

    /** Selects row index, then fires the action listeners. */
    public void click(int index) {
        selectedIndex = index;
        a_2 evt = new a_2(this);
        for (b_2 l : new ArrayList<>(listeners)) {
            l.a(evt);
        }
    }
}
