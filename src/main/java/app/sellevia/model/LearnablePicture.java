/*
 * Pairs a caption with any CacheableFile, including subclasses such as CacheableImageScaled. The
 * JSON and binary forms both hold the caption and then the file. sameAs compares the two fields,
 * treating two nulls as equal.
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

public class LearnablePicture implements Externalizable, Serializable {
    private String caption;
    private CacheableFile file;

    public LearnablePicture() {

    }

    public LearnablePicture(String caption, CacheableFile file) {
        this.caption = caption;
        this.file = file;
    }

    public String getCaption() {
        return caption;
    }

    public CacheableFile getFile() {
        return file;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Rebuilds the file as a plain CacheableFile, so a subtype such as CacheableImageScaled
        // loses its size. Requires a non-null file.
        return new LearnablePicture(caption, new CacheableFile(file.getFileHash(), file.getFileName(), file.getUrl()));
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        Util.writeUTF(this.caption, output);
        // Util.writeObject records the file's own object id, so a stored and reloaded picture
        // keeps a CacheableImageScaled and its size, unlike clone.
        Util.writeObject(this.file, output);
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.caption = Util.readUTF(input);
        this.file = (CacheableFile) Util.readObject(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.LearnablePicture";
    }

    public boolean sameAs(LearnablePicture other) {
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
        // A null file throws a NullPointerException here, and a CacheableImageScaled's size is not
        // part of the map.
        dest.put("file", file.toMap());
        return dest;
    }
}
