// Stand-in for StartApp's full-screen ad: once the SDK is initialised requests fill (unless a test
// driver says otherwise); a shown ad is counted and closes on the main Looper; the exit ad is counted.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Nothing is loaded or drawn: showAd counts and runs onClosed on the next main-Looper turn, not
 * when a user dismisses an ad.
 */
public class StartAppAd {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean splash = true, noFill;
    private static int shown, exitShown;

    public StartAppAd(Context context) {}

    public static void disableSplash() {
        splash = false;
    }

    /** Shows a full-screen ad; true if one showed. It closes later on the main Looper, then onClosed runs (may be null). */
    public boolean showAd(final Runnable onClosed) {
        if (!canShow()) return false;
        shown++;
        if (onClosed != null) main.post(onClosed);
        return true;
    }

    /** The exit ad, shown as the app is left by back. */
    public static void onBackPressed(Context context) {
        if (canShow()) exitShown++;
    }

    private static boolean canShow() {
        return StartAppSDK.appId != null && !noFill;
    }

    /** Test driver: true makes requests go unfilled (no ad shows), false fills them again. */
    public static void failAds(boolean fail) {
        noFill = fail;
    }

    /** Test driver: full-screen ads shown. */
    public static int shownCount() {
        return shown;
    }

    /** Test driver: exit ads shown. */
    public static int exitShownCount() {
        return exitShown;
    }
}
