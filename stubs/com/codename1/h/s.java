/* Stand-in for the UI framework's Storage under its obfuscated name: the same entries as com.codename1.io.Storage, written with Util. */
package com.codename1.h;

import com.codename1.io.Storage;
import com.codename1.io.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class s extends Storage {
    private static final s instance = new s();

    /** getInstance */
    public static s a() {
        return instance;
    }

    /** writeObject(key, obj): false when it cannot be written. */
    public synchronized boolean a(String name, Object o) {
        File file = entryFile(name);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            Util.writeObject(o, out);
            return true;
        } catch (IOException ex) {
            l.a(ex);
            return false;
        }
    }

    /** readObject(key): null when absent or unreadable. */
    public synchronized Object f(String name) {
        File file = entryFile(name);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return Util.readObject(in);
        } catch (IOException ex) {
            l.a(ex);
            return null;
        }
    }

    /** deleteStorageFile */
    public void a(String name) {
        deleteStorageFile(name);
    }

    /** clearStorage */
    public void b() {
        for (String name : listEntries()) {
            deleteStorageFile(name);
        }
    }

    /** listEntries */
    public String[] c() {
        return listEntries();
    }

    /** exists */
    public boolean d(String name) {
        return exists(name);
    }
}
