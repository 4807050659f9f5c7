/* Stand-in for the location service manager: a lifecycle listener that reaches no device. */
package com.codename1.location;

import com.codename1.impl.android.l;

public class AndroidLocationPlayServiceManager implements l {
    private static final AndroidLocationPlayServiceManager INSTANCE = new AndroidLocationPlayServiceManager();

    public static AndroidLocationPlayServiceManager getInstance() {
        return INSTANCE;
    }
}
