/* Stand-in for the UI framework's Util under its obfuscated name: the same registry and format as com.codename1.io.Util. */
package com.codename1.h;

import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class t extends Util {
    /** readObject */
    public static Object a(DataInputStream in) throws IOException {
        return readObject(in);
    }

    /** writeObject */
    public static void a(Object o, DataOutputStream out) throws IOException {
        writeObject(o, out);
    }

    /** register(id, class) */
    public static void a(String id, Class type) {
        register(id, type);
    }

    /** Decodes a hidden string: this stand-in returns it unchanged. */
    public static String g(String s) {
        return s;
    }
}
