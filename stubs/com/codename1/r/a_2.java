/* Stand-in for the UI framework's Base64: hands on to java.util.Base64 (either alphabet). */
package com.codename1.r;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class a_2 {
    /** decode */
    public static byte[] a(byte[] in) {
        String text = new String(in, StandardCharsets.US_ASCII).replace('-', '+').replace('_', '/');
        return Base64.getDecoder().decode(text);
    }
}
