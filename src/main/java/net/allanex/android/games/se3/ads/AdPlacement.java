package net.allanex.android.games.se3.ads;

/**
 * Ad placements.
 *
 */
public enum AdPlacement {

    /**
     * StartApp/Full screen ad placement.
     */
    ANDROID_STARTAPP(AdType.FULLSCREEN, AdPosition.FULLSCREEN,
            "YOUR_STARTAPP_ACCOUNT_ID", "YOUR_STARTAPP_APP_ID",
            null, null),

    /**
     * AdMod/Banner ad placement.
     */
    ANDROID_ADMOB_BANNER(AdType.BANNER, AdPosition.BANNER,
            null, null,
            "YOUR_ADMOB_BANNER_AD_UNIT_ID", AdKeys.adHashes),

    /**
     * AdMod/Interstitial ad placement.
     */
    ANDROID_ADMOB_INTERSTITIAL(AdType.FULLSCREEN, AdPosition.FULLSCREEN,
            null, null,
            "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", AdKeys.adHashes),

    /**
     * Chartboost/Video ad placement.
     */
    ANDROID_CHARTBOOST_VIDEO(AdType.VIDEO, AdPosition.FULLSCREEN,
            null, "YOUR_CHARTBOOST_APP_ID",
            "YOUR_CHARTBOOST_APP_SIGNATURE", null);

    /**
     * Every placement starts enabled, and none of the code here switches one off.
     */
    boolean enabled = true;
    private int type;
    /**
     * Public because MasterActivity reads it to choose the banner's gravity.
     */
    public int position;
    private String accountId;
    public String appId, adUnitId;
    String[] extraKeys;

    /**
     * Each constant passes an AdType and an AdPosition. A null id means that network does not use
     * the field.
     */
    AdPlacement(final int type, final int position,
                final String accountId, final String appId,
                final String adUnitId, final String keys[]) {

        this.type = type;
        this.position = position;
        this.accountId = accountId;
        this.appId = appId;
        this.adUnitId = adUnitId;
        // The array is stored as passed, so both AdMob placements share the same AdKeys.adHashes
        // array.
        this.extraKeys = keys;
    }
}
