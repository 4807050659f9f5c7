/*
 * Stand-in for the UI framework's Resources: reads a GUI-builder resource written as JSON
 * ({"themes": {name: {...}}, "images": {name: classpath path}, "forms": {...}, "containers": {...}}).
 */
package com.codename1.q.k;

import com.codename1.q.w;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class e {
    private final JSONObject data;

    private e(JSONObject data) {
        this.data = data;
    }

    /** openLayered(path): the same as d(path) here. */
    public static e c(String path) throws IOException {
        return d(path);
    }

    /** open(path): reads the resource from the class path. */
    public static e d(String path) throws IOException {
        InputStream in = e.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Resource not found: " + path);
        }
        try (InputStream stream = in) {
            return new e(new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** getThemeResourceNames */
    public String[] c() {
        List<String> names = new ArrayList<>();
        data.getJSONObject("themes").keys().forEachRemaining(names::add);
        return names.toArray(new String[0]);
    }

    /** getImage(name): null for a name the resource doesn't hold. */
    public w e(String name) {
        String path = data.getJSONObject("images").optString(name, null);
        if (path == null) {
            return null;
        }
        try (InputStream in = e.class.getResourceAsStream(path)) {
            return in == null ? null : w.fromBytes(in.readAllBytes());
        } catch (IOException ex) {
            return null;
        }
    }

    /** getTheme(name): the theme's properties. */
    public Hashtable h(String name) {
        JSONObject theme = data.getJSONObject("themes").getJSONObject(name);
        Hashtable<String, Object> props = new Hashtable<>();
        theme.keys().forEachRemaining(key -> props.put(key, theme.get(key)));
        return props;
    }

    /** The description of the form or container with this name, or null (used by the GUI builder). */
    JSONObject ui(String name) {
        JSONObject form = data.getJSONObject("forms").optJSONObject(name);
        return form != null ? form : data.getJSONObject("containers").optJSONObject(name);
    }
}
