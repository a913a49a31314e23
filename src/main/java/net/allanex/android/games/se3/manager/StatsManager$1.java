package net.allanex.android.games.se3.manager;

import com.google.android.gms.games.d_2;

/**
 * When signed in, starts an activity for result with request code 5001, as showLeaderboard does;
 * otherwise begins sign-in.
 */
public final class StatsManager$1 implements Runnable {
    final StatsManager $outer;

    public StatsManager$1(StatsManager $outer) {
        this.$outer = $outer;
    }

    @Override
    public final void run() {
        if (this.$outer.activity.getGameHelper().isConnected()) {
            this.$outer.activity.startActivityForResult(d_2.h.a(this.$outer.activity.getGameHelper().getClient()), 5001);
        } else {
            this.$outer.activity.beginSignIn();
        }
    }
}
