/*
 * A CacheableFile that may name a resized rendition of an image. A size of -1 means unscaled, and
 * then cacheKey and getUrl fall back to the base behaviour. Any other size gets its own cache key
 * and a server URL asking for that height. The size is also written to the binary stream and
 * checked by sameFile.
 */
package app.sellevia.model;

import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CacheableImageScaled extends CacheableFile {
    protected int size = -1;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public CacheableImageScaled(CacheableFile parent, int size) {
        // parent.getUrl() is chosen by the parent's runtime type, so a scaled parent with a size
        // passes its built URL, not its stored one.
        super(parent.getFileHash(), parent.getFileName(), parent.getUrl());
        this.size = size;
    }

    public CacheableImageScaled(String fileHash, String fileName, String url) {
        super(fileHash, fileName, url);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String buildUrl(int width, int height) {
        String baseUrl = ca.obrevo.sellevia.api.StoreFactory.create("3").getBaseUrl() + "files/";
        String sizeQuery = "";
        // Only positive sides enter the query: (0, 200) gives "?height=200", (300, 200) gives
        // "?width=300&height=200", and (0, 0) gives no query.
        if (width > 0 || height > 0) {
            String widthParam = "width=" + Integer.toString(width);
            String heightParam = "height=" + Integer.toString(height);

            if (width > 0 && height > 0) {
                sizeQuery = "?" + widthParam + "&" + heightParam;
            } else if (width > 0) {
                sizeQuery = "?" + widthParam;
            } else {
                sizeQuery = "?" + heightParam;
            }
        }

        return baseUrl + fileHash + sizeQuery;
    }

    @Override
    public String cacheKey() {
        if (size == -1) {
            return super.cacheKey();
        }
        // With size 200 and hash "a1b2" this gives "CACHED_FILE_x200_a1b2", which still starts
        // with the prefix clearCache deletes.
        return "CACHED_FILE_x" + Long.toString(size)  + "_" + fileHash;
    }

    @Override
    public String getUrl() {
        if (size == -1) {
            return super.getUrl();
        }
        return buildUrl(0, size);
    }

    @Override
    public CacheableFile copy() {
        CacheableImageScaled copy = new CacheableImageScaled(fileHash, fileName, url);
        copy.setSize(size);
        return copy;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        Util.writeUTF(fileName, output);
        Util.writeUTF(fileHash, output);
        Util.writeUTF(url, output);
        // internalize must read this extra int after the three strings, in the same order.
        output.writeInt(size);
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.fileName = Util.readUTF(input);
        this.fileHash = Util.readUTF(input);
        this.url = Util.readUTF(input);
        this.size = input.readInt();
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.CacheableImageScaled";
    }

    @Override
    public boolean sameFile(CacheableFile other) {
        // A plain CacheableFile never matches, even with equal fields.
        if (!(other instanceof CacheableImageScaled)) return false;
        return (
            super.sameFile(other) &&
                size == ((CacheableImageScaled)other).size
        );
    }
}
