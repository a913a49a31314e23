package net.allanex.android.games.se3.ads;

/**
 * Layout case of each AdPosition, indexed by position - 1, as MasterActivity's banner switch reads
 * it: 1 centred (FULLSCREEN), 3 at the bottom (BANNER).
 */
public final class AdManager$9 {
	public static final int[] a = { 1, 3 };

	private AdManager$9() {
	}
}
