/* Stand-in for the UI framework's Externalizable under its obfuscated name: the same contract as com.codename1.io.Externalizable. */
package com.codename1.h;

import com.codename1.io.Externalizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface g extends Externalizable {
    /** getVersion */
    int b();

    /** externalize */
    void a(DataOutputStream out) throws IOException;

    /** internalize */
    void a(int version, DataInputStream in) throws IOException;

    /** getObjectId */
    String c();

    default int getVersion() {
        return b();
    }

    default void externalize(DataOutputStream out) throws IOException {
        a(out);
    }

    default void internalize(int version, DataInputStream in) throws IOException {
        a(version, in);
    }

    default String getObjectId() {
        return c();
    }
}
