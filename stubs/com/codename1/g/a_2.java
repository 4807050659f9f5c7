/* Stand-in for the UI framework's GIF decoder: the image keeps the GIF's bytes and size; no frame is decoded. */
package com.codename1.g;

import com.codename1.q.w;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    /** Reads a GIF stream into an image. */
    public static w b(InputStream in, Object decodeParameter) throws IOException {
        return w.b(in);
    }
}
