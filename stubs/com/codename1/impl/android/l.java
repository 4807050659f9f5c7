/* Stand-in for the Android port's lifecycle listener type. */
package com.codename1.impl.android;

public interface l {
}
