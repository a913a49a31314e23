// Stand-in for the ad SDK's unit settings (com.ads.sdk, vendor unknown): the context a unit reads its
// screen (orientation, density) from.
package com.ads.sdk.config;

import android.content.Context;

public class AdSettings {
    public final Context context;

    public AdSettings(Context context) {
        this.context = context;
    }
}
