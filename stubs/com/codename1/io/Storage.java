/* Stand-in for the UI framework's Storage (real name): one file per entry on disk; com.codename1.h.s adds the object calls. */
package com.codename1.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class Storage {
    private static File directory;

    /**
     * Sets the directory that Storage, Preferences, the file system roots and the log use.
     * Until it is called, a temporary directory made once per JVM.
     */
    public static synchronized void setDirectory(File dir) {
        directory = dir;
    }

    /** The directory set with setDirectory (or the temporary one). */
    public static synchronized File getDirectory() {
        if (directory == null) {
            try {
                directory = Files.createTempDirectory("storage").toFile();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return directory;
    }

    /** The file that holds one entry. */
    protected static File entryFile(String name) {
        return new File(new File(getDirectory(), "storage"), name);
    }

    public static Storage getInstance() {
        return com.codename1.h.s.a();
    }

    public void deleteStorageFile(String name) {
        entryFile(name).delete();
    }

    public int entrySize(String name) {
        return (int) entryFile(name).length();
    }

    public boolean exists(String name) {
        return entryFile(name).exists();
    }

    public String[] listEntries() {
        String[] names = new File(getDirectory(), "storage").list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }
}
