// Stand-in for Google Play services' ConnectionResult (obfuscated common.a_2): why a connection failed,
// with the error code and, when the user can fix it, the PendingIntent that starts the fix.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class a_2 {
    public final int c;
    public final PendingIntent d;

    public a_2(int code, PendingIntent resolution) {
        c = code;
        d = resolution;
    }

    /** hasResolution */
    public boolean a() {
        return d != null;
    }
}
