/* Stand-in for the UI framework's ConnectionRequest: runs over HTTP (java.net) when the NetworkManager takes it. */
package com.codename1.h;

import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class e {
    private boolean post = true;
    private String url;
    private final List<String[]> arguments = new ArrayList<>();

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
        this.post = post;
    }

    /** setFailSilently: this stand-in shows no error dialog, so there is nothing to silence. */
    public void d(boolean failSilently) {
    }

    /** setUrl */
    public void g(String url) {
        this.url = url;
    }

    /** addArgument */
    public void c(String key, String value) {
        arguments.add(new String[]{key, value});
    }

    /** Sends the request and calls the hooks (the NetworkManager's worker thread runs it). */
    void perform() {
        try {
            StringBuilder query = new StringBuilder();
            for (String[] argument : arguments) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(argument[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(argument[1], "UTF-8"));
            }
            String target = post || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                a(code, connection.getResponseMessage());
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                a(in);
            }
        } catch (Exception ex) {
            a(ex);
        }
    }
}
