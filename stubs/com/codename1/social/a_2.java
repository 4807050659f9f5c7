/* Stand-in for the social sign-in service: a lifecycle listener that reaches no service. */
package com.codename1.social;

import com.codename1.impl.android.l;

public class a_2 implements l {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 getInstance() {
        return INSTANCE;
    }
}
