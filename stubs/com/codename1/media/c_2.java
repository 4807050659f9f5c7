/* Stand-in for the UI framework's MediaManager: media that reach no device. */
package com.codename1.media;

import java.io.IOException;
import java.io.InputStream;

public class c_2 {
    /** createMedia(stream, mimeType, onCompletion) */
    public static b_2 a(InputStream stream, String mimeType, Runnable onCompletion) throws IOException {
        return new b_2();
    }
}
