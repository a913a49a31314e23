// Stand-in for Google Mobile Ads' InterstitialAd (the obfuscated build's com.google.android.gms.ads.h):
// a request fills (or fails, see failLoads), show() opens the ad and it closes again; the listener
// hears every step on the main Looper, as the real SDK answers asynchronously.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int failCode = -1;
    private static int shown;

    private String adUnitId;
    private b listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(b listener) {
        this.listener = listener;
    }

    /** loadAd: the listener hears c() (loaded) or a(code) (failed). */
    public void a(c request) {
        final int code = failCode;
        main.post(new Runnable() {
            public void run() {
                loaded = code < 0;
                if (listener == null) return;
                if (loaded) listener.c();
                else listener.a(code);
            }
        });
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show: a loaded ad opens (b()) and is closed (a()); it must be loaded again before the next show. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        shown++;
        // The ad opens and closes on the next two main-Looper turns without showing anything,
        // unlike InterstitialAd, which stays open until the user closes it.
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.b();
            }
        });
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.a();
            }
        });
    }

    /** Test driver: requests from now on fail with errorCode (3 = no fill); a negative code makes them fill again. */
    public static void failLoads(int errorCode) {
        failCode = errorCode;
    }

    /** Test driver: how many interstitials have been shown. */
    public static int shownCount() {
        return shown;
    }
}
