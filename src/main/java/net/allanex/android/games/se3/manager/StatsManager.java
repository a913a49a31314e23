/*
 * Keeps game statistics in the activity's stats store, keyed by GameKey values or UpgradeType
 * names, and links changes to saving, achievements and a listener. Each update changes the stored
 * number, posts a save to the UI thread, checks achievement thresholds, and then passes the
 * changed key to the listener if one is set. Achievement, leaderboard and score calls go through
 * the activity's game helper and act only when it reports a connection; the two screen-opening
 * paths begin sign-in otherwise. The single instance is created when the class initializes and
 * reads ResourceManager's activity then, so that activity must already be set.
 */
package net.allanex.android.games.se3.manager;

import com.google.android.gms.games.d_2;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.util.GameConfig;
import net.allanex.android.games.se3.powerups.types.UpgradeType;

public final class StatsManager {

	/**
	 * Created during class initialization, which is also when the activity field below is read.
	 */
	private static final StatsManager instance = new StatsManager();

	public static StatsManager getInstance() {
		return instance;
	}

	private StatsManager() {

	}

	/**
	 * Optional and public; while it is null, stat changes notify no one.
	 */
	public ValueCallback listener;

	/**
	 * Read once, so a later change of ResourceManager's activity is not seen by instance methods,
	 * though the static upgrade methods read it afresh.
	 */
	public final MasterActivity activity = ResourceManager.getInstance().activity;

	/**
	 * Subtracts when increment is false, so stat 100 with value 30 becomes 70; there is no lower
	 * bound.
	 */
	public final void adjustStat(GameKey key, boolean increment, int value) {
		int temp = activity.stats.get(key.value);
		temp = increment ? (temp + value) : (temp - value);
		activity.stats.set(key.value, temp);
		refreshUi();

		// Checked after every change, whatever the key, so once spending reaches 40000 each
		// further call requests the unlock again.
		if (getStat(GameKey.COINS_SPEND.value) >= 40000) {
			unlockAchievement(GameKey.ACH_SHOPER);
		}

		if (listener != null) {
			listener.onValue(key.value);
		}
	}

	public final void addHeadShots(int bullets) {
		addStat(GameKey.CONST_HEAD_SHOTS.value, bullets);

		// Same pattern: at 500 or more, every later call repeats the unlock request.
		if (getStat(GameKey.CONST_HEAD_SHOTS.value) >= 500) {
			unlockAchievement(GameKey.ACH_VERY_PRECISE);
		}
	}

	public final int getCoinsSum() {
		return activity.stats.get(GameKey.COINS_SUM.value);
	}

	public final int getBulletsLeft() {
		return activity.stats.get(GameKey.CONST_BULLETS_LEFT.value);
	}

	/**
	 * Always adds and checks no thresholds; a negative value lowers the stat.
	 */
	public final void addStat(String key, int value) {
		int stat = activity.stats.get(key) + value;
		activity.stats.set(key, stat);
		refreshUi();

		if (listener != null) {
			listener.onValue(key);
		}
	}

	public final int getBestScore() {
		return activity.stats.get(GameKey.CONST_BEST_SCORE.value);
	}

	/**
	 * Only posts activity.saveStats to the UI thread, so every stat change schedules its own save.
	 */
	public final void refreshUi() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				activity.saveStats();
			}
		});
	}

	/**
	 * Levels live in the same stats store, keyed by the enum constant's name.
	 */
	public final static int getUpgradeLevel(UpgradeType key) {
		return ResourceManager.getInstance().activity.stats.get(key.toString());
	}

	// At the highest level the last table entry is shown.
	public final CharSequence getUpgradeText(UpgradeType upgrade, int level) {
		// Level must lie in 0..table length. SEARCH_AND_RETURN has no case and yields null. With
		// seven entries, level 7 shows index 6 and level 8 throws.
		String text = null;
		switch (upgrade) {
		case BOMB:
			text = activity.getResources().getString(R.string.bomb_upgrade_text)
					+ " "
					+ (level == GameConfig.bombPoints.length ? GameConfig.bombPoints[level - 1]
							+ ""
							: GameConfig.bombPoints[level]);
			break;
		case DOUBLE_COINS:
			text = activity.getResources().getString(
					R.string.double_coins_upgrade_text)
					+ " "
					+ (level == GameConfig.doubleCoinsDurations.length ? GameConfig.doubleCoinsDurations[level - 1]
							+ "" : GameConfig.doubleCoinsDurations[level]);
			break;
		case GHOST_SHOOTER:
			text = activity.getResources().getString(
					R.string.ghost_shooter_upgrade_text)
					+ " "
					+ (level == GameConfig.ghostShootIntervals.length ? GameConfig.ghostShootIntervals[level - 1]
							+ "" : GameConfig.ghostShootIntervals[level]);
			break;
		case TRIPLE_SCORE:
			text = activity.getResources().getString(
					R.string.triple_score_upgrade_text)
					+ " "
					+ (level == GameConfig.powerUpDurations.length ? GameConfig.powerUpDurations[level - 1]
							+ "" : GameConfig.powerUpDurations[level]);
			break;
		}
		return text;
	}

	// Beyond the last defined level the cost is effectively unreachable.
	public final static int getUpgradeCost(int currentLevel) {
		// With six costs, levels 0-5 read the table and level 6 costs 10,000,000.
		return currentLevel < GameConfig.upgradeCosts.length ? GameConfig.upgradeCosts[currentLevel]
				: 10_000_000;
	}

	public final static void setUpgradeLevel(UpgradeType key, int value) {
		ResourceManager.getInstance().activity.stats.set(key.toString(), value);
	}

	public final int getKeysSum() {
		return activity.stats.get(GameKey.KEYS_SUM.value);
	}

	public final int getStat(String key) {
		return activity.stats.get(key);
	}

	public final void unlockAchievement(final GameKey achievement) {
		// When not connected the unlock is dropped, not queued for later.
		if (activity.getGameHelper().isConnected()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					d_2.h
							.a(activity.getGameHelper().getClient(),
									achievement.value);
				}
			});
		}
	}

	public final void showLeaderboard(final GameKey leaderboard) {
		if (activity.getGameHelper().isConnected()) {
			// The request code is also used by ShowAchievementsTask.
			activity.startActivityForResult(d_2.k.a(activity
					.getGameHelper().getClient(), leaderboard.value), activity.dialogRequestCode);
		} else {
			activity.beginSignIn();
		}
	}

	/**
	 * Like unlockAchievement, a score sent while disconnected is discarded.
	 */
	public final void submitScore(final GameKey leaderboard, final int score) {
		if (activity.getGameHelper().isConnected()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					d_2.k
							.a(activity.getGameHelper().getClient(),
									leaderboard.value, score);
				}
			});
		}
	}

	/**
	 * When signed in, starts an activity for result with the dialog request code, as showLeaderboard
	 * does; otherwise begins sign-in.
	 */
	public final class ShowAchievementsTask implements Runnable {
		@Override
		public final void run() {
			if (activity.getGameHelper().isConnected()) {
				activity.startActivityForResult(d_2.h.a(activity.getGameHelper().getClient()), activity.dialogRequestCode);
			} else {
				activity.beginSignIn();
			}
		}
	}

	/**
	 * Unlike unlockAchievement, runs without checking the connection and on whichever thread
	 * executes it.
	 */
	public final class UnlockAchievementTask implements Runnable {
		final GameKey achievement;

		public UnlockAchievementTask(GameKey gameKey) {
			this.achievement = gameKey;
		}

		@Override
		public final void run() {
			d_2.h.b(activity.getGameHelper().getClient(), achievement.value);
		}
	}
}
