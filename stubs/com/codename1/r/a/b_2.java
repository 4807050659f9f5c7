/* Stand-in for the UI framework's regular expression class: hands on to java.util.regex. */
package com.codename1.r.a;

import java.util.regex.Pattern;

public class b_2 {
    private final Pattern pattern;

    public b_2(String regex) {
        pattern = Pattern.compile(regex);
    }

    /** match: true when the expression matches somewhere in the text */
    public boolean b(String text) {
        return pattern.matcher(text).find();
    }
}
