/*
 * Pairs a caption with a CacheableGif. The JSON and binary forms both hold the caption and then
 * the file. sameAs compares both fields, treating two nulls as equal.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONException;
import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class LearnableGif implements Externalizable, Serializable {
    private String caption;
    private CacheableGif file;

    public LearnableGif() {

    }

    public LearnableGif(String caption, CacheableGif file) {
        this.caption = caption;
        this.file = file;
    }

    public String getCaption() {
        return caption;
    }

    public CacheableGif getFile() {
        return file;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Requires a non-null file.
        return new LearnableGif(caption, new CacheableGif(file.getFileHash(), file.getFileName(), file.getUrl()));
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        Util.writeUTF(this.caption, output);
        Util.writeObject(this.file, output);
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.caption = Util.readUTF(input);
        // The stored object must be one that Util.readObject rebuilds as a CacheableGif, or this
        // cast throws.
        this.file = (CacheableGif) Util.readObject(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.LearnableGif";
    }

    public boolean sameAs(LearnableGif other) {
        return(other != null &&
                ((file == null && other.file == null) || file != null && file.sameFile(other.file)) &&
                equalOrNull(caption, other.caption)
        );
    }

    private boolean equalOrNull(String a, String b) {
        return (a != null && a.equals(b)) || (a == null && b == null);
    }

    public JSONObject toMap() throws JSONException {
        JSONObject dest = new JSONObject();
        dest.put("caption", caption);
        // A null file throws a NullPointerException here rather than the declared JSONException.
        dest.put("file", file.toMap());
        return dest;
    }
}
