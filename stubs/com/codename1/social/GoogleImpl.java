/* Stand-in for the Google sign-in service: reaches no service. */
package com.codename1.social;

public class GoogleImpl {
    /** Nothing to set up. */
    public static void init() {
    }
}
