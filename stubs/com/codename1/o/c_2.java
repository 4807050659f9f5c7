/* Stand-in for the UI framework's push-related callback type. */
package com.codename1.o;

public interface c_2 {
}
