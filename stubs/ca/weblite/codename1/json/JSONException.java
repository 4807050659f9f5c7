/* Stand-in for the UI framework's JSONException (real name): unchecked, as org.json's is. */
package ca.weblite.codename1.json;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }
}
