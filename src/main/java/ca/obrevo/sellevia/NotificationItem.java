package ca.obrevo.sellevia;

import java.util.Date;

/**
 * One notification from the content server, kept in memory for the notifications list.
 */
public class NotificationItem {
    private String id;
    private String title;
    private String body;
    private String url;
    private Date expiry;

    public NotificationItem(String id, String title, String body, String url, Date expiry) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.url = url;
        this.expiry = expiry;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
