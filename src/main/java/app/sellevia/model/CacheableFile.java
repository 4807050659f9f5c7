/*
 * Describes a remote file by name, content hash and URL, and derives the Storage key under which
 * its bytes are cached. Instances come from JSON through read or the JSON constructor and go back
 * through toMap. externalize and internalize write them to a binary stream. Subclasses change the
 * key, the URL or the stream format. clearCache removes cached entries by their shared key prefix.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONException;
import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Externalizable;
import com.codename1.io.Log;
import com.codename1.io.Storage;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public class CacheableFile implements Externalizable, Serializable {

    protected String fileName;
    protected String fileHash;
    protected String url;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    // Deletes every storage entry written under the cached-file prefix.
    public static void clearCache() {
        Storage cache = Storage.getInstance();
        for (String key : cache.listEntries()) {
            // Keys no longer than the prefix are skipped, so an entry named exactly CACHED_FILE_
            // survives. Keys built by CacheableImageScaled also start with the prefix and are
            // deleted.
            if (key.length() <= "CACHED_FILE_".length() ||
                    !key.substring(0, "CACHED_FILE_".length()).equals("CACHED_FILE_")) {
                continue;
            }
            cache.deleteStorageFile(key);
        }
    }

    /**
     * A string value becomes a file whose hash and name are both that string and whose URL is
     * null. An object value is parsed field by field. A missing key, any other value type or a
     * JSONException gives null.
     */
    public static CacheableFile read(String key, JSONObject source) {
        if (!source.has(key)) {
            return null;
        }
        try {
            Object res = source.get(key);
            if (res instanceof String) {
                return new CacheableFile((String) res, (String) res, null);
            } else if (res instanceof JSONObject) {
                return new CacheableFile((JSONObject) res);
            }
        } catch (JSONException ex) {
            Log.e(ex);
        }
        return null;
    }

    public CacheableFile() {

    }

    public CacheableFile(String fileHash, String fileName, String url) {
        this.fileHash = fileHash;
        this.fileName = fileName;
        this.url = url;
    }

    /**
     * Reads name, then hash, then URL. A missing key throws, the exception is printed, and the
     * remaining fields stay null.
     */
    public CacheableFile(JSONObject source) {
        try {
            fileName = (String) source.get("fileName");
            fileHash = (String) source.get("fileHash");
            url = (String) source.get("url");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public CacheableFile copy() {
        return new CacheableFile(fileHash, fileName, url);
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileHash() {
        return fileHash;
    }

    public JSONObject toMap() {
        HashMap<String, String> dest = new HashMap<String, String>();
        dest.put("fileName", fileName);
        dest.put("fileHash", fileHash);
        dest.put("url", url);
        return new JSONObject(dest);
    }

    /**
     * For a hash of "a1b2" the key is "CACHED_FILE_a1b2". A null hash gives "CACHED_FILE_null",
     * which every hashless file shares.
     */
    public String cacheKey() {
        return "CACHED_FILE_" + fileHash;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        // internalize reads the same three strings in this order. CacheableImageScaled appends a
        // size after them.
        Util.writeUTF(fileName, output);
        Util.writeUTF(fileHash, output);
        Util.writeUTF(url, output);
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.fileName = Util.readUTF(input);
        this.fileHash = Util.readUTF(input);
        this.url = Util.readUTF(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.CacheableFile";
    }

    private boolean equalOrNull(String a, String b) {
        return (a != null && a.equals(b)) || (a == null && b == null);
    }

    /**
     * Two nulls count as equal. The other file's class is not checked, so a subclass instance with
     * matching fields passes.
     */
    public boolean sameFile(CacheableFile other) {
        return (other != null &&
                equalOrNull(other.fileName, fileName) &&
                equalOrNull(other.fileHash, fileHash) &&
                equalOrNull(other.url, url)
        );
    }
}
