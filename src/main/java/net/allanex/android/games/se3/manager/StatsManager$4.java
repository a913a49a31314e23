package net.allanex.android.games.se3.manager;

import com.google.android.gms.games.d_2;

import net.allanex.android.games.se3.constants.GameKey;

/**
 * Unlike unlockAchievement, makes no sign-in check; it passes the achievement key captured at
 * construction.
 */
public final class StatsManager$4 implements Runnable {
    final StatsManager $outer;
    final GameKey val$achievement;

    public StatsManager$4(StatsManager $outer, GameKey gameKey) {
        this.$outer = $outer;
        this.val$achievement = gameKey;
    }

    @Override
    public final void run() {
        d_2.h.b(this.$outer.activity.getGameHelper().getClient(), this.val$achievement.value);
    }
}
