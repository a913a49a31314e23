package net.allanex.android.games.se3.powerups.listeners;

/**
 * Both callbacks receive the power-up's id, its PowerUpKind ordinal + 1.
 */
public interface ValueListener {
	public void onIncrement(int id);

	public void onDecrement(int id);
}
