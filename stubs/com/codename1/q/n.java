/* Stand-in for the UI framework's Container: keeps its children in order, with their constraints, its layout and lead component. */
package com.codename1.q;

import com.codename1.q.a.d;
import com.codename1.q.b.b_2;
import com.codename1.q.e.Layout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class n extends l_2 implements Iterable<l_2> {
    private final List<l_2> children = new ArrayList<>();
    private final Map<l_2, Object> constraints = new IdentityHashMap<>();
    private final List<b_2> releaseListeners = new ArrayList<>();
    private Layout layout;
    private l_2 lead;
    private boolean scrollableX;
    private boolean scrollableY;

    public n() {
    }

    public n(Layout layout) {
        this.layout = layout;
    }

    /** addComponent(index, constraint, cmp): the one place children are added. */
    private void add(int index, Object constraint, l_2 cmp) {
        if (cmp.parent != null) {
            throw new IllegalArgumentException("Component is already in a container");
        }
        children.add(index, cmp);
        cmp.parent = this;
        if (constraint != null) {
            constraints.put(cmp, constraint);
        }
    }

    /** addComponent(constraint, cmp) */
    public void a(Object constraint, l_2 cmp) {
        // A BorderLayout holds one component per place: the new one takes the old one's place.
        if (layout instanceof com.codename1.q.e.a_2) {
            for (l_2 old : getChildren()) {
                if (constraint.equals(constraints.get(old))) {
                    b(old);
                }
            }
        }
        add(children.size(), constraint, cmp);
    }

    /** setLayout */
    public void a(Layout layout) {
        this.layout = layout;
    }

    public void a(l_2 cmp) {
        add(children.size(), null, cmp);
    }

    public void a(int index, l_2 cmp) {
        add(index, null, cmp);
    }

    public n b(Object constraint, l_2 cmp) {
        a(constraint, cmp);
        return this;
    }

    /** removeComponent */
    public void b(l_2 cmp) {
        if (children.remove(cmp)) {
            cmp.parent = null;
            constraints.remove(cmp);
        }
    }

    /** replace(current, next, transition): next takes current's place and constraint. */
    public void b(l_2 current, l_2 next, d transition) {
        int index = children.indexOf(current);
        Object constraint = constraints.get(current);
        b(current);
        add(index, constraint, next);
    }

    public int bU() {
        return children.size();
    }

    public n d(l_2[] cmps) {
        for (l_2 c : cmps) {
            a(c);
        }
        return this;
    }

    /** Adds a pointer-released listener. */
    public void e(b_2 l) {
        releaseListeners.add(l);
    }

    /** removeAll */
    public void e_() {
        for (l_2 c : getChildren()) {
            b(c);
        }
    }

    /** Lays out again: nothing to do, nothing is drawn. */
    public void G() {
    }

    public void G(boolean scrollableY) {
        this.scrollableY = scrollableY;
    }

    public Iterator<l_2> iterator() {
        return getChildren().iterator();
    }

    /** revalidate: nothing is drawn. */
    public void K() {
    }

    public n r(l_2 cmp) {
        a(cmp);
        return this;
    }

    /** setLeadComponent */
    public void s(l_2 lead) {
        this.lead = lead;
    }

    public void t(boolean scrollableX) {
        this.scrollableX = scrollableX;
    }

    /** animateLayout(ms): nothing is drawn. */
    public void u(int ms) {
    }

    /** The nearest container, this one or an ancestor, that has a lead component; else null. */
    public n x() {
        for (n c = this; c != null; c = c.parent) {
            if (c.lead != null) {
                return c;
            }
        }
        return null;
    }

    /** scrollComponentToVisible: nothing is drawn. */
    public void x(l_2 cmp) {
    }

    public l_2 Y() {
        return lead;
    }

    /** The children, in order (a copy). */
    public List<l_2> getChildren() {
        return new ArrayList<>(children);
    }

    public Object getConstraint(l_2 child) {
        return constraints.get(child);
    }
}
