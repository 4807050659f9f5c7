/* Stand-in for the UI framework's SimpleDateFormat: hands on to java.text.SimpleDateFormat. */
package com.codename1.i;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class f {
    private final SimpleDateFormat format;

    public f(String pattern) {
        format = new SimpleDateFormat(pattern);
    }

    /** format */
    public String a(Date date) {
        return format.format(date);
    }

    /** parse */
    public Date b(String text) throws ParseException {
        return format.parse(text);
    }
}
