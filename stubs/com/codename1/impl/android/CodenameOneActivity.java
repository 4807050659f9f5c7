/* Stand-in for the Android port's base activity: an android.app.Activity with the port's flags. */
package com.codename1.impl.android;

import android.app.Activity;

public class CodenameOneActivity extends Activity {
    private boolean waitingForResult;
    private boolean flag;

    /** The app object; none by default. */
    protected Object a() {
        return null;
    }

    /** An overridable string setting; none by default. */
    public String b() {
        return null;
    }

    /** Whether the port accepts this URL; none by default. */
    public boolean b(String url) {
        return false;
    }

    public void b(boolean flag) {
        this.flag = flag;
    }

    /** Sets the waiting-for-result flag that k() reads. */
    public void d(boolean waitingForResult) {
        this.waitingForResult = waitingForResult;
    }

    /** Refreshes the shown form: nothing is drawn. */
    public void f() {
    }

    /** False: onStop saves the app state. */
    public boolean h() {
        return false;
    }

    /** Whether the activity waits for a result; false unless d(true). */
    public boolean k() {
        return waitingForResult;
    }
}
