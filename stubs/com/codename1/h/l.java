/* Stand-in for the UI framework's Log: collects the text in memory and appends it to the file the app sets; never throws. */
package com.codename1.h;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class l {
    private static final l instance = new l();
    private static final StringBuilder content = new StringBuilder();
    private boolean fileWrite;
    private String fileURL;

    /** getInstance */
    public static l g() {
        return instance;
    }

    /** setFileWriteEnabled */
    public void a(boolean enabled) {
        fileWrite = enabled;
    }

    /** setFileURL */
    public void b(String url) {
        fileURL = url;
    }

    /** p(text) */
    public static void a(String text) {
        synchronized (instance) {
            String line = text + "\n";
            content.append(line);
            System.out.print(line);
            if (instance.fileWrite && instance.fileURL != null) {
                try (Writer out = new FileWriter(instance.fileURL, true)) {
                    out.write(line);
                } catch (Exception ex) {
                    // the log never throws
                }
            }
        }
    }

    /** e(err) */
    public static void a(Throwable err) {
        StringWriter trace = new StringWriter();
        if (err != null) {
            err.printStackTrace(new PrintWriter(trace));
        }
        a(trace.toString());
    }

    /** getLogContent */
    public static String f() {
        synchronized (instance) {
            return content.toString();
        }
    }
}
