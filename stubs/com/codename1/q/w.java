/* Stand-in for the UI framework's Image: keeps its bytes and size (read from a PNG, GIF or JPEG header); nothing is decoded. */
package com.codename1.q;

import java.io.IOException;
import java.io.InputStream;

public class w {
    private final byte[] bytes;
    private final int width;
    private final int height;

    w(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }

    /** createImage(stream) */
    public static w b(InputStream in) throws IOException {
        return fromBytes(in.readAllBytes());
    }

    /** An image of these bytes, its size read from the PNG, GIF or JPEG header (else 0 x 0). */
    public static w fromBytes(byte[] b) {
        int[] size = {0, 0};
        if (b.length >= 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            size = new int[]{int32(b, 16), int32(b, 20)};
        } else if (b.length >= 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            size = new int[]{(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
        } else if (b.length >= 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            // JPEG: walk the segments to the first start-of-frame (0xC0-0xCF but C4, C8, CC).
            int i = 2;
            while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
                int marker = b[i + 1] & 0xff;
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    size = new int[]{int16(b, i + 7), int16(b, i + 5)};
                    break;
                }
                i += 2 + int16(b, i + 2);
            }
        }
        return new w(b, size[0], size[1]);
    }

    private static int int16(byte[] b, int i) {
        return (b[i] & 0xff) << 8 | (b[i + 1] & 0xff);
    }

    private static int int32(byte[] b, int i) {
        return int16(b, i) << 16 | int16(b, i + 2);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
