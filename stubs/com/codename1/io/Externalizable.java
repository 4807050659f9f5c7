/* Stand-in for the UI framework's Externalizable: an object that Util writes and reads back by its id. */
package com.codename1.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Externalizable {
    int getVersion();

    void externalize(DataOutputStream out) throws IOException;

    /** Reads the fields; version is what getVersion() returned when the object was written. */
    void internalize(int version, DataInputStream in) throws IOException;

    /** The id the class is registered under. */
    String getObjectId();
}
