/* Stand-in for the UI framework's LocalNotificationCallback. */
package com.codename1.j;

public interface b_2 {
    /** localNotificationReceived(id) */
    void a(String id);
}
