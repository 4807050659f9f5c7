/* Stand-in for the UI framework's ConnectionRequest: takes its settings; the NetworkManager stand-in sends nothing, so no hook is called. */
package com.codename1.h;

import java.io.InputStream;
import java.io.IOException;

public class e {

    /** readResponse(body) */
    protected void a(InputStream data) throws IOException {
    }

    /** handleErrorResponseCode(code, message) */
    protected void a(int code, String message) {
    }

    /** handleException(err) */
    protected void a(Exception err) {
    }

    /** setPost */
    public void a(boolean post) {
    }

    /** setFailSilently */
    public void d(boolean failSilently) {
    }

    /** setUrl */
    public void g(String url) {
    }

    /** addArgument */
    public void c(String key, String value) {
    }
}
