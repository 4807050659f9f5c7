/*
 * A CacheableFile for sound whose read factory mirrors the base one but builds CacheableSound
 * instances: a string value serves as both hash and name, an object is parsed, and anything else
 * gives null. It overrides neither copy nor clone, so those return a plain CacheableFile.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONException;
import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Log;

public class CacheableSound extends CacheableFile {
    public CacheableSound() {
        super();
    }

    public CacheableSound(String fileHash, String fileName, String url) {
        super(fileHash, fileName, url);
    }

    public CacheableSound(JSONObject source) {
        super(source);
    }

    public static CacheableSound read(String key, JSONObject source) {
        if (!source.has(key)) {
            return null;
        }
        try {
            Object res = source.get(key);
            if (res instanceof String) {
                return new CacheableSound((String) res, (String) res, null);
            } else if (res instanceof JSONObject) {
                return new CacheableSound((JSONObject) res);
            }
        } catch (JSONException ex) {
            Log.e(ex);
        }
        return null;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.CacheableSound";
    }
}
