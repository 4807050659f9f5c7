/*
 * Describes a category by id, display name and icon file, with the same JSON and binary stream
 * conversions as the other model classes. The icon is a CacheableFile, read from JSON as either a
 * bare hash string or a full object.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class CategorySpec implements Externalizable, Serializable {
    private String categoryId;
    private CacheableFile icon;
    private String displayName;

    public CategorySpec() {

    }

    public CategorySpec(String categoryId, String iconHash, String displayName) {
        this.categoryId = categoryId;
        // The hash doubles as the file name and there is no URL, matching how CacheableFile.read
        // treats a string value.
        this.icon = new CacheableFile(iconHash, iconHash, null);
        this.displayName = displayName;
    }

    public CategorySpec(JSONObject source) {
        try {
            // The JSON key is "categoryID". A missing key throws, the exception is printed, and
            // the remaining fields stay null.
            categoryId = (String) source.get("categoryID");
            icon = CacheableFile.read("icon", source);
            displayName = (String) source.get("displayName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public CacheableFile getIcon() {
        return icon;
    }

    public String getTitle() {
        return displayName;
    }

    public JSONObject toMap() {
        JSONObject dest = new JSONObject();
        try {
            dest.put("categoryID", this.categoryId);
            // With a null icon this throws, the exception is printed, and displayName is left out
            // of the result.
            dest.put("icon", this.icon.toMap());
            dest.put("displayName", this.displayName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dest;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        // internalize reads the id, icon and name back in this same order.
        Util.writeUTF(this.categoryId, output);
        Util.writeObject(this.icon, output);
        Util.writeUTF(this.displayName, output);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.categoryId = Util.readUTF(input);
        this.icon = (CacheableFile) Util.readObject(input);
        this.displayName = Util.readUTF(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.CategorySpec";
    }
}
