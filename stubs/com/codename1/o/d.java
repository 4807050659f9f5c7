/* Stand-in for the UI framework's push callback type. */
package com.codename1.o;

public interface d {
}
