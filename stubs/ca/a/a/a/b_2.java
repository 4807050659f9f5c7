/* Stand-in for the UI framework's JSONException under its obfuscated name. */
package ca.a.a.a;

import ca.weblite.codename1.json.JSONException;

public class b_2 extends JSONException {
    public b_2(String message) {
        super(message);
    }
}
