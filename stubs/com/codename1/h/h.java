/* Stand-in for the UI framework's FileSystemStorage: one root, the storage directory. */
package com.codename1.h;

import com.codename1.io.Storage;

public class h {
    private static final h instance = new h();

    /** getInstance */
    public static h a() {
        return instance;
    }

    /** getRoots */
    public String[] b() {
        return new String[]{Storage.getDirectory().getAbsolutePath()};
    }
}
