// Stand-in for the ad SDK's shown-ad view contract (com.ads.sdk, vendor unknown): a View that lets go
// of what it shows when the ad is dismissed.
package com.ads.sdk.ui;

public interface AdLayout {
    void release();
}
