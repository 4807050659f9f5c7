/* Stand-in for the UI framework's DefaultListModel: the items it was given, in order. */
package com.codename1.q.f;

import java.util.List;

public class d<T> {
    private final List<T> items;

    public d(List<T> items) {
        this.items = items;
    }

    public int getSize() {
        return items.size();
    }

    public T getItemAt(int index) {
        return items.get(index);
    }
}
