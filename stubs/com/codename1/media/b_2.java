/* Stand-in for the UI framework's Media: plays nothing, only keeps whether it is playing. */
package com.codename1.media;

public class b_2 {
    private boolean playing;

    /** play */
    public void F_() {
        playing = true;
    }

    /** pause */
    public void v() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
