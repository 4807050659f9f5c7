/* Stand-in for the UI framework's JSONArray under its obfuscated name: hands on to org.json; objects read back as c_2. */
package ca.a.a.a;

import ca.weblite.codename1.json.JSONObject;

import java.util.Collection;

public class a_2 {
    /** The org.json array holding the data. */
    public final org.json.JSONArray json;

    public a_2() {
        this(new org.json.JSONArray());
    }

    public a_2(Collection values) {
        this();
        for (Object value : values) {
            a(value);
        }
    }

    /** Parses JSON text. */
    public a_2(String text) {
        this(parse(text));
    }

    /** Wraps an org.json array (shared, not copied). */
    public a_2(org.json.JSONArray json) {
        this.json = json;
    }

    private static org.json.JSONArray parse(String text) {
        try {
            return new org.json.JSONArray(text);
        } catch (org.json.JSONException ex) {
            throw new b_2(ex.getMessage());
        }
    }

    /** get */
    public Object a(int index) {
        return JSONObject.wrap(json.get(index));
    }

    /** put (append) */
    public a_2 a(Object value) {
        json.put(JSONObject.unwrap(value));
        return this;
    }

    /** length */
    public int a() {
        return json.length();
    }

    /** getJSONObject */
    public c_2 b(int index) {
        return (c_2) a(index);
    }

    /** getString */
    public String c(int index) {
        return String.valueOf(a(index));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
