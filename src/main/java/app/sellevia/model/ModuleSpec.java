/*
 * Describes one module: its ids, title, description, icon, locked flag and an ordered list of
 * levels whose positions rank learnables in ModuleSet's sort. It loads from and writes to an
 * object with the keys moduleID, moduleAuthID, icon, displayName, description, locked and levels.
 * It also stores itself through externalize and internalize, where levels are read only for format
 * version 1 or later.
 */
package app.sellevia.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Log;
import com.codename1.io.Util;

import ca.a.a.a.a_2;
import ca.a.a.a.c_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class ModuleSpec
        implements Externalizable, Serializable {
    private String moduleId;
    private String authorId;
    private String displayName;
    private String description;
    private CacheableFile icon;
    private Boolean locked;
    private Vector<String> levels;

    /**
     * Starts with an empty icon and levels, leaving the other fields null.
     */
    public ModuleSpec() {
        this.icon = new CacheableFile();
        this.levels = new Vector();
    }

    /**
     * Keeps the given levels vector itself, so later changes by the caller show here. The icon is
     * built with iconName as both of its first two values.
     */
    public ModuleSpec(String moduleId, String authorId, String iconName, String displayName, String description, Boolean locked, Vector<String> levels) {
        this.moduleId = moduleId;
        this.authorId = authorId;
        this.displayName = displayName;
        this.description = description;
        this.locked = locked;
        this.icon = new CacheableFile(iconName, iconName, null);
        this.levels = levels;
    }

    /**
     * A failure is printed and leaves the later fields unset. With null input every field stays
     * null, levels included.
     */
    public ModuleSpec(c_2 json) {
        try {
            if (json != null) {
                this.moduleId = ((String) json.a("moduleID"));
                this.authorId = json.f("moduleAuthID");
                this.displayName = ((String) json.a("displayName"));
                this.description = ((String) json.a("description"));
                this.locked = ((Boolean) json.a("locked"));
                this.icon = CacheableFile.read("icon", json);
                // When the check on levels does not pass, an empty list is used instead of reading
                // one.
                this.levels = (json.g("levels") ? parseLevels(json.d("levels")) : new Vector());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each entry separately; an entry that fails is logged and skipped, so the result can be
     * shorter than the input.
     */
    private Vector<String> parseLevels(a_2 levelsIn) {
        Vector levels = new Vector();
        for (int i = 0; i < levelsIn.a(); i++) {
            try {
                levels.add(levelsIn.c(i));
            } catch (Exception e) {
                Log.e(e);
            }
        }
        return levels;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public CacheableFile getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.displayName;
    }

    public Boolean isLocked() {
        return this.locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public c_2 toJson() {
        c_2 json = new c_2();
        try {
            json.a("moduleID", this.moduleId);
            json.a("moduleAuthID", this.authorId);
            // A null icon is written as null under icon. Levels are copied into a new list before
            // being wrapped.
            json.a("icon", this.icon == null ? null : this.icon.toMap());
            json.a("displayName", this.displayName);
            json.a("description", this.description);
            json.a("locked", this.locked);
            json.a("levels", new a_2(new ArrayList(this.levels)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void externalize(DataOutputStream output)

            throws IOException {
        // The field order must match internalize exactly. locked is unboxed, so it must be
        // non-null here.
        Util.writeUTF(this.moduleId, output);
        Util.writeUTF(this.authorId, output);
        Util.writeObject(this.icon, output);
        Util.writeUTF(this.displayName, output);
        Util.writeUTF(this.description, output);
        output.writeBoolean(this.locked.booleanValue());
        Util.writeObject(this.levels, output);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input)

            throws IOException {
        this.moduleId = Util.readUTF(input);
        this.authorId = Util.readUTF(input);
        this.icon = ((CacheableFile) Util.readObject(input));
        this.displayName = Util.readUTF(input);
        this.description = Util.readUTF(input);
        this.locked = Boolean.valueOf(input.readBoolean());
        // Data below version 1 carries no levels, so the levels field keeps the value it had
        // before the read.
        if (version >= 1) {
            this.levels = ((Vector) Util.readObject(input));
        }
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.ModuleSpec";
    }

    /**
     * Returns the live vector; ModuleSet ranks learnables by their level's index in it.
     */
    public Vector<String> getLevels() {
        return this.levels;
    }
}
