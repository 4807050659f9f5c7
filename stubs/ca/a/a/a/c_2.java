/* Stand-in for the UI framework's JSONObject under its obfuscated name: the same object as ca.weblite.codename1.json.JSONObject. */
package ca.a.a.a;

import ca.weblite.codename1.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class c_2 extends JSONObject {
    public c_2() {
    }

    public c_2(Map map) {
        super(map);
    }

    /** Parses JSON text. */
    public c_2(String text) {
        super(parse(text));
    }

    /** Wraps an org.json object (shared, not copied). */
    public c_2(org.json.JSONObject json) {
        super(json);
    }

    private static org.json.JSONObject parse(String text) {
        try {
            return new org.json.JSONObject(text);
        } catch (org.json.JSONException ex) {
            throw new b_2(ex.getMessage());
        }
    }

    /** keys */
    public Iterator a() {
        return json.keys();
    }

    /** get */
    public Object a(String key) {
        return get(key);
    }

    /** put */
    public c_2 a(String key, Object value) {
        put(key, value);
        return this;
    }

    /** getLong */
    public long c(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    /** getJSONArray */
    public a_2 d(String key) {
        return (a_2) get(key);
    }

    /** getJSONObject */
    public c_2 e(String key) {
        return (c_2) get(key);
    }

    /** getString */
    public String f(String key) {
        return String.valueOf(get(key));
    }

    /** has */
    public boolean g(String key) {
        return has(key);
    }
}
