package net.allanex.android.games.se3.ads;

import com.a.a.b_2;

import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.manager.StatsManager;

/**
 * The Chartboost delegate. Created once Chartboost is started, it caches the main menu's rewarded
 * video; a cached video makes the earn button available, a completed one gives a pass card and the
 * next video is cached.
 */
public final class AdManager$2 extends com.a.a.d {
    static final String LOCATION = "Main Menu";
    final AdManager $outer;

    public AdManager$2(AdManager $outer) {
        this.$outer = $outer;
        b_2.b(LOCATION);
    }

    @Override
    public final void a(String location) {
        this.$outer.adReady = true;
        if (this.$outer.menuListener != null) {
            this.$outer.menuListener.onAdAvailable();
        }
    }

    @Override
    public final void a(String location, int reward) {
        StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, true, 1);
        this.$outer.adReady = false;
        if (this.$outer.menuListener != null) {
            this.$outer.menuListener.onAdUnavailable();
        }
        b_2.b(location);
    }
}
