/* Stand-in for the UI framework's JSONObject (real name): hands on to org.json; nested values read back as ca.a.a.a.c_2 / a_2. */
package ca.weblite.codename1.json;

import ca.a.a.a.a_2;
import ca.a.a.a.b_2;
import ca.a.a.a.c_2;

import java.util.Map;

public class JSONObject {
    /** The org.json object holding the data. */
    public final org.json.JSONObject json;

    public JSONObject() {
        this(new org.json.JSONObject());
    }

    /** Keeps keys whose value is null; they print as null. */
    public JSONObject(Map map) {
        this();
        for (Object key : map.keySet()) {
            put((String) key, map.get(key));
        }
    }

    /** Wraps an org.json object (shared, not copied). */
    public JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /** An org.json value as the caller sees it: objects as c_2, arrays as a_2, JSON null as null. */
    public static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new c_2((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new a_2((org.json.JSONArray) value);
        }
        return value == org.json.JSONObject.NULL ? null : value;
    }

    /** A caller's value as org.json keeps it. */
    public static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof a_2) {
            return ((a_2) value).json;
        }
        return value == null ? org.json.JSONObject.NULL : value;
    }

    /** Throws when the key is missing. */
    public Object get(String key) {
        if (!json.has(key)) {
            throw new b_2("JSONObject[\"" + key + "\"] not found.");
        }
        return wrap(json.get(key));
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public JSONObject put(String key, Object value) {
        json.put(key, unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
