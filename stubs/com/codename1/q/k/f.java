/*
 * Stand-in for the UI framework's UIBuilder: builds forms and containers from a resource (q.k.e),
 * creating each component through the class registered for its type, and fires the hooks a
 * state machine overrides while it shows forms, goes back and handles actions.
 */
package com.codename1.q.k;

import com.codename1.q.aa;
import com.codename1.q.an;
import com.codename1.q.d_2;
import com.codename1.q.k_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.u;
import com.codename1.q.z;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class f {
    private final Map<String, Class<?>> types = new HashMap<>();
    /** The forms and containers this builder made: where c(l_2) stops. */
    private final Set<l_2> roots = Collections.newSetFromMap(new WeakHashMap<>());
    /** Forms to go back to, latest first, each as {name, state}. */
    private final Deque<Object[]> history = new ArrayDeque<>();
    private e res;
    private String home;
    private u current;
    private int shows;

    /** registerCustomComponent(type, class): the class needs a public no-arg constructor. */
    public void a(String type, Class cls) {
        types.put(type, cls);
    }

    /** setResourceFile */
    public void a(e res) {
        this.res = res;
    }

    /** setResourceFilePath: the resource itself comes through a(e). */
    public void c(String path) {
    }

    /** fetchResourceFile */
    public e c() {
        return res;
    }

    /** Resource step of the resource-less start: sets the resource. */
    public void b(e res) {
        a(res);
    }

    /** Sets the form that back goes to when there is no earlier form. */
    public void d(String name) {
        home = name;
    }

    /** setBackCommand(form, cmd) */
    public void a(u form, k_2 cmd) {
        form.d(cmd);
    }

    /** findByName: depth first from root (included); null when absent or root is null. */
    public l_2 a(String name, l_2 root) {
        if (root == null) {
            return null;
        }
        if (name.equals(root.bC())) {
            return root;
        }
        if (root instanceof n) {
            for (l_2 child : (n) root) {
                l_2 found = a(name, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** getRootAncestor: the form or container made by this builder that holds cmp, or null. */
    public n c(l_2 cmp) {
        for (l_2 c = cmp; c != null; c = c.ap()) {
            if (roots.contains(c)) {
                return (n) c;
            }
        }
        return null;
    }

    /** createContainer(res, name), with the container hooks around it. */
    public n a(e res, String name) {
        n c = create(res, name);
        b(c);
        c(c);
        return c;
    }

    /** createContainer(resPath, name): reads the resource at resPath and builds name from it. */
    public n b(String resPath, String name) {
        try {
            a(e.c(resPath));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return create(res, name);
    }

    /** showForm(name, backCmd): builds the form and shows it; backCmd becomes its back command. */
    public u a(String name, k_2 backCmd) {
        return show(name, backCmd, null, true);
    }

    /** back(): shows the previous form again with its saved state, else the form d(name) set. */
    public void f() {
        Object[] previous = history.poll();
        if (previous != null) {
            show((String) previous[0], null, (Hashtable) previous[1], false);
        } else if (home != null) {
            show(home, null, null, false);
        }
    }

    private u show(String name, k_2 backCmd, Hashtable state, boolean forward) {
        int mine = ++shows;
        u previous = current;
        if (previous != null) {
            if (forward && f(previous.bC())) {
                history.push(new Object[] {previous.bC(), b(previous)});
            }
            e(previous);
        }
        u form = (u) create(res, name);
        if (state != null) {
            a(form, state);
        }
        if (backCmd != null) {
            form.d(backCmd);
        } else if (!history.isEmpty()) {
            form.d(new BackCommand());
        }
        current = form;
        f(form);
        if (mine != shows) {
            // the before-show hook went to another form
            return form;
        }
        form.ch();
        g(form);
        a(form);
        return form;
    }

    /** Builds the form or container called name: g(name) first, the list hooks last. */
    private n create(e res, String name) {
        JSONObject spec = res.ui(name);
        if (spec == null) {
            throw new IllegalArgumentException("No form or container named " + name);
        }
        g(name);
        List<aa> lists = new ArrayList<>();
        n root = (n) build(spec, name, lists);
        roots.add(root);
        for (aa list : lists) {
            a(list);
        }
        return root;
    }

    /** Creates one component and its children; buttons and lists get the builder's listener. */
    private l_2 build(JSONObject spec, String name, List<aa> lists) {
        l_2 cmp;
        try {
            cmp = (l_2) types.get(spec.getString("type")).getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        cmp.y(name);
        String text = spec.optString("text", null);
        if (text != null) {
            if (cmp instanceof z) {
                ((z) cmp).c(text);
            } else if (cmp instanceof an) {
                ((an) cmp).b(text);
            } else if (cmp instanceof com.codename1.e.f) {
                ((com.codename1.e.f) cmp).d(text);
            }
        }
        if (spec.has("uiid")) {
            cmp.a(spec.getString("uiid"));
        }
        if ("BorderLayout".equals(spec.optString("layout"))) {
            ((n) cmp).a(new com.codename1.q.e.a_2());
        }
        JSONArray children = spec.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            l_2 c = build(child, child.getString("name"), lists);
            if (child.has("constraint")) {
                ((n) cmp).a((Object) child.getString("constraint"), c);
            } else {
                ((n) cmp).a(c);
            }
        }
        if (cmp instanceof aa) {
            lists.add((aa) cmp);
            ((aa) cmp).a(listener(cmp, null));
        } else if (cmp instanceof d_2) {
            ((d_2) cmp).a(listener(cmp, spec.optString("target", null)));
        }
        return cmp;
    }

    /** handleComponentAction, then the target form unless the event was consumed. */
    private com.codename1.q.b.b_2 listener(final l_2 cmp, final String target) {
        return evt -> {
            a(cmp, evt);
            if (target != null && !evt.isConsumed()) {
                a(target, (k_2) null);
            }
        };
    }

    /** The back command of a form that has an earlier form: processCommand, then back. */
    private class BackCommand extends k_2 {
        BackCommand() {
            super("Back");
        }

        @Override
        public void a(com.codename1.q.b.a_2 evt) {
            com.codename1.q.b.a_2 ev = evt != null ? evt : new com.codename1.q.b.a_2(null);
            f.this.a(ev, this);
            if (!ev.isConsumed()) {
                f.this.f();
            }
        }
    }

    /** setListModel(list): true when the hook set the model itself. */
    protected boolean a(aa list) {
        return false;
    }

    /** Called once a form is shown. */
    protected boolean a(u form) {
        return true;
    }

    /** processCommand(evt, cmd) */
    protected void a(com.codename1.q.b.a_2 evt, k_2 cmd) {
    }

    /** handleComponentAction(cmp, evt) */
    protected void a(l_2 cmp, com.codename1.q.b.a_2 evt) {
    }

    /** setFormState(form, state): on going back to form. */
    protected void a(u form, Hashtable state) {
    }

    /** getFormState(form): on leaving a form kept for back. */
    protected Hashtable b(u form) {
        return new Hashtable();
    }

    /** beforeShowContainer */
    protected void b(n c) {
    }

    /** postShowContainer */
    protected void c(n c) {
    }

    /** exitForm */
    protected void e(u form) {
    }

    /** allowBackTo(name) */
    protected boolean f(String name) {
        return true;
    }

    /** beforeShow */
    protected void f(u form) {
    }

    /** onCreateRoot(name) */
    protected void g(String name) {
    }

    /** postShow */
    protected void g(u form) {
    }
}
