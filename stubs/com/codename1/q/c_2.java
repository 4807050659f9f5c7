/* Stand-in for the UI framework's BrowserComponent: keeps its page, URL and listeners; loads nothing. */
package com.codename1.q;

import com.codename1.q.b.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 extends n {
    private final Map<String, List<b_2>> listeners = new HashMap<>();
    private String page;
    private String baseUrl;
    private String url;

    /** setPage(html, baseUrl) */
    public void a(String html, String baseUrl) {
        page = html;
        this.baseUrl = baseUrl;
    }

    /** addWebEventListener */
    public void a(String event, b_2 l) {
        listeners.computeIfAbsent(event, k -> new ArrayList<>()).add(l);
    }

    /** setURL */
    public void c(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
