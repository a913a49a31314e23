// Stand-in for Chartboost's static facade (the obfuscated build's com.a.a.b_2): once started, rewarded
// videos are cached per location, shown and watched to the end; the delegate hears it on the main
// Looper. Back while a video shows skips it.
package com.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class b_2 {
    /** The reward per completed video, as the app is set up on the dashboard. */
    public static final int REWARD = 1;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private static String appId, showing;
    private static d delegate;

    private b_2() {}

    /** startWithAppId */
    public static void a(Activity host, String id, String signature) {
        appId = id;
    }

    /** setDelegate */
    public static void a(d chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    // The stand-in keeps no per-activity state: of the lifecycle calls only onDestroy has work.

    /** onCreate */
    public static void a(Activity host) {}

    /** onStart */
    public static void b(Activity host) {}

    /** onResume */
    public static void d(Activity host) {}

    /** onPause */
    public static void e(Activity host) {}

    /** onStop */
    public static void f(Activity host) {}

    /** onDestroy */
    public static void g(Activity host) {
        showing = null;
    }

    /** onBackPressed: true when it closed a showing video (consumed). */
    public static boolean f() {
        if (showing == null) return false;
        final String location = showing;
        showing = null;
        main.post(new Runnable() {
            public void run() {
                if (delegate != null) delegate.b(location);
            }
        });
        return true;
    }

    /** hasRewardedVideo */
    public static boolean a(String location) {
        return cached.contains(location);
    }

    /** cacheRewardedVideo: once started, the request fills and the delegate hears a(location). */
    public static void b(final String location) {
        // The request always fills on the next main-Looper turn, unlike Chartboost, where a
        // rewarded video can fail to load.
        if (appId == null) return;
        main.post(new Runnable() {
            public void run() {
                cached.add(location);
                if (delegate != null) delegate.a(location);
            }
        });
    }

    /** showRewardedVideo: a cached video shows, then is watched to its end: a(location, REWARD), b(location). */
    public static void c(final String location) {
        if (showing != null || !cached.remove(location)) return;
        showing = location;
        // The video completes on the next main-Looper turn with no playback, unlike Chartboost,
        // where it plays until the user has watched it.
        main.post(new Runnable() {
            public void run() {
                if (!location.equals(showing)) return;
                showing = null;
                if (delegate != null) {
                    delegate.a(location, REWARD);
                    delegate.b(location);
                }
            }
        });
    }
}
