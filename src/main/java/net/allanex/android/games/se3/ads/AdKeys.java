package net.allanex.android.games.se3.ads;

/**
 * Keys used by the ad placements.
 *
 */
final class AdKeys {

    /**
     * Hashes passed to the AdMob placements.
     */
    public static final String adHashes[] = {
            "00DA088B59B1645A5A9595CD9A8AA382",
            "E39C7CB1199974CA4DF51FE39A16372C",
            "F6642550862DAEC6F114C84D305E9F2A",
            "BAC87072B212158391B7C39A5383EBE0",
            "10CB4524CF8896DC945E4B263EF18D10",
            "770E16244B81BCFFF87335A72F52B5A3",
            "3EF16811B0BF91171D422187DE3F5991",
            "5A2CF4A6B59489E1A49FF9BE0D5DAF18" };

    /**
     * Further key hashes.
     */
    public static final String licenseHashes[] = {
            "YOUR_LICENSE_KEY_1",
            "YOUR_LICENSE_KEY_2"
    };
}
