/* Stand-in for the UI framework's StringUtil. */
package com.codename1.r;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class i {
    /** tokenize(text, separator) */
    public static List<String> b(String text, char separator) {
        return Arrays.asList(text.split(Pattern.quote(String.valueOf(separator))));
    }
}
