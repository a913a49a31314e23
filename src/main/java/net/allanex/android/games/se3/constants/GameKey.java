/*
 * Each key carries the string it is stored or looked up under, in the public value field. The
 * statistic strings name entries inside the JSON values object saved under
 * CONST_LEVEL_STATS.value. StatsTest reads csum and ksum back from that JSON, so a changed string
 * no longer matches what older saves hold. The achievement and leaderboard strings are used as
 * ids, not as stored keys.
 */
package net.allanex.android.games.se3.constants;

/**
 * Keys of the game's statistics (the LootTable saved under CONST_LEVEL_STATS) and the ids of its
 * achievements and leaderboards on the games services.
 */
public enum GameKey {
	// Preferences key the statistics table is stored under.
	CONST_LEVEL_STATS("level_stats"),

	// Statistics.
	KEYS_SUM("ksum"),
	/**
	 * Coins held; a purchase in UpgradeMenu lowers this by the price while COINS_SPEND rises by
	 * the same amount.
	 */
	COINS_SUM("csum"),
	COINS_SPEND("cspend"),
	MULTIPLIER_VALUE("m_multi"),
	CONST_BEST_SCORE("best_score"),
	CONST_BULLETS_LEFT("bullets_left"),
	CONST_HEAD_SHOTS("head_shots"),
	CONST_CENTER_SHOTS("center_shots"),
	CONST_TARGET_SHOTS("target_shots"),
	CONST_MULTIPLAYER_PLAYED("mp_played"),
	CONST_MULTIPLAYER_WIN("mp_wins"),

	// Achievement ids (placeholders for the ids the games services console gives).
	ACH_SHOPER("achievement_shopper"),
	ACH_VERY_PRECISE("achievement_very_precise"),
	ACH_ENEMIES_DOWN_500("achievement_enemies_down_500"),
	ACH_HEAD_SHOTS_IN_ONE_PLAY_50("achievement_head_shots_50"),
	ACH_CENTER_SHOTS_IN_ONE_PLAY_50("achievement_center_shots_50"),
	ACH_BOMBS_IN_ONE_STAGE_10("achievement_bombs_10"),
	ACH_MULTIPLAYER_WINNER("achievement_multiplayer_winner"),
	ACH_MULTIPLAYER_WARRIOR("achievement_multiplayer_warrior"),
	ACH_MULTIPLAYER_VETERAN("achievement_multiplayer_veteran"),

	// Leaderboard ids (placeholders as above).
	LEADERBOARD_HIGH_SCORES("leaderboard_high_scores"),
	LEADERBOARD_MATCH_WINS("leaderboard_match_wins");

	public final String value;

	GameKey(final String value) {
		this.value = value;
	}
}
