/*
 * Upgrade kinds whose names key their stored levels in stats.
 */
package net.allanex.android.games.se3.powerups.types;

public enum UpgradeType {
	BOMB, GHOST_SHOOTER, SEARCH_AND_RETURN, DOUBLE_COINS, TRIPLE_SCORE;
}
