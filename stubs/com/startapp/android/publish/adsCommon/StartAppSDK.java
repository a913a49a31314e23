// Stand-in for StartApp's SDK entry point: init keeps the app id; StartAppAd shows ads only after it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    static String appId;
    static boolean returnAds;

    private StartAppSDK() {}

    public static void init(Context context, String id, boolean enableReturnAds) {
        appId = id;
        returnAds = enableReturnAds;
    }
}
