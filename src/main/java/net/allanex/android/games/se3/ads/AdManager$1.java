package net.allanex.android.games.se3.ads;

/**
 * The interstitial's listener: a closed ad is loaded again and the manager's listener hears it
 * closed. A failed load runs nothing: showGameAd reports onAdFailed when no ad can show.
 */
public final class AdManager$1 extends com.google.android.gms.ads.b {
    final AdManager $outer;

    public AdManager$1(AdManager $outer) {
        this.$outer = $outer;
    }

    @Override
    public final void a() {
        this.$outer.interstitialAd.a(AdManager.buildAdRequest(AdPlacement.ANDROID_ADMOB_INTERSTITIAL));
        if (this.$outer.listener != null) {
            this.$outer.listener.onAdClosed();
        }
    }
}
