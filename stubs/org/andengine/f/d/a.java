// Stand-in for AndEngine's Debug (the obfuscated build's org.andengine.f.d.a): logs an error to logcat.
package org.andengine.f.d;

import android.util.Log;

public final class a {
    private a() {
    }

    /** Debug.e(Throwable): logs the throwable as an error. */
    public static void a(final Throwable t) {
        Log.e("AndEngine", String.valueOf(t.getMessage()), t);
    }
}
