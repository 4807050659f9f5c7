/* Stand-in for the UI framework's UIManager: keeps the theme properties; nothing is styled. */
package com.codename1.q.g;

import java.util.Hashtable;

public class i {
    private static final i INSTANCE = new i();
    private Hashtable themeProps;

    public static i a() {
        return INSTANCE;
    }

    /** setThemeProps */
    public void a(Hashtable themeProps) {
        this.themeProps = themeProps;
    }
}
