// Stand-in for Google Play services' GooglePlayServicesUtil (obfuscated common.f): the host always has
// the services (code 0); an error dialog exists only for a non-zero code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * The services always count as present, and error dialogs are plain alerts that ignore the request
 * code.
 */
public final class f {
    /** isGooglePlayServicesAvailable: 0 = SUCCESS. */
    public static int a(Context context) {
        return 0;
    }

    /** getErrorDialog: null for 0 (nothing to fix), else a plain dialog naming the code. */
    public static Dialog a(int code, Activity activity, int requestCode) {
        return code == 0 ? null : new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + code)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    public static Dialog a(int code, Activity activity) {
        return a(code, activity, 0);
    }
}
