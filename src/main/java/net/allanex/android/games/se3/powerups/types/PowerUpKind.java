/*
 * Reordering the constants changes the ids PowerUp sends, because the ids come from ordinal().
 */
package net.allanex.android.games.se3.powerups.types;

/**
 * The in-game power-ups. A power-up's id is its ordinal + 1 (see ValueListener).
 */
public enum PowerUpKind {
	DOUBLE_COINS, GHOST_SHOOTER, HAND_GRENADE, TRIPLE_SCORE;
}
