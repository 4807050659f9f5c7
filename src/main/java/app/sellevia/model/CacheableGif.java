/*
 * A CacheableFile that stays a CacheableGif when copied and can report the size of its cached
 * bytes. clone and copy both go through duplicate, and the separate object id lets Util.readObject
 * rebuild this type from storage.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Storage;

public class CacheableGif extends CacheableFile {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return duplicate();
    }

    @Override
    public CacheableFile copy() {
        return duplicate();
    }

    public CacheableGif(String fileHash, String fileName, String url) {
        super(fileHash, fileName, url);
    }

    public CacheableGif() {
        super();
    }

    public CacheableGif(JSONObject source) {
        super(source);
    }

    // Size of the cached entry, or -1 when nothing is cached yet.
    public int cachedSize() {
        Storage cache = Storage.getInstance();

        if (!cache.exists(cacheKey())) {
            return -1;
        }

        // Uses the inherited key, so the entry measured is the one named from the file hash alone.
        return cache.entrySize(cacheKey());
    }

    public CacheableGif duplicate() {
        return new CacheableGif(fileHash, fileName, url);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.CacheableGif";
    }
}
