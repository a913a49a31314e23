package net.allanex.android.games.se3.powerups.listeners;

/**
 * Both callbacks receive the value after the change, not the delta.
 */
public interface ValueListener {
	public void onIncrement(int toValue);

	public void onDecrement(int toValue);
}
