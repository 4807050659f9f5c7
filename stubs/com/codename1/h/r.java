/* Stand-in for the UI framework's Preferences: a properties file in the storage directory, read afresh on each call. */
package com.codename1.h;

import com.codename1.io.Storage;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class r {
    private static File file() {
        return new File(Storage.getDirectory(), "preferences.properties");
    }

    private static Properties load() {
        Properties props = new Properties();
        if (file().exists()) {
            try (Reader in = new FileReader(file())) {
                props.load(in);
            } catch (IOException ex) {
                l.a(ex);
            }
        }
        return props;
    }

    private static void save(Properties props) {
        file().getParentFile().mkdirs();
        try (Writer out = new FileWriter(file())) {
            props.store(out, null);
        } catch (IOException ex) {
            l.a(ex);
        }
    }

    /** set; a null value deletes the key */
    private static synchronized void set(String key, Object value) {
        Properties props = load();
        if (value == null) {
            props.remove(key);
        } else {
            props.setProperty(key, value.toString());
        }
        save(props);
    }

    /** clearAll */
    public static synchronized void a() {
        save(new Properties());
    }

    /** delete */
    public static void a(String key) {
        set(key, null);
    }

    public static void a(String key, String value) {
        set(key, value);
    }

    public static void a(String key, boolean value) {
        set(key, value);
    }

    public static void a(String key, long value) {
        set(key, value);
    }

    /** get with a default */
    public static synchronized String b(String key, String def) {
        return load().getProperty(key, def);
    }

    public static boolean b(String key, boolean def) {
        String value = b(key, (String) null);
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
