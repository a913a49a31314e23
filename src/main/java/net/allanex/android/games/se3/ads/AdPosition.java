/*
 * Integer screen positions. A value minus one indexes AdManager.LAYOUT_CASES, so BANNER (2) reads
 * layout case 3.
 */
package net.allanex.android.games.se3.ads;

/**
 * Where an AdPlacement shows on screen; AdManager.LAYOUT_CASES maps each to a layout case.
 */
public final class AdPosition {
	public static final int FULLSCREEN = 1;
	public static final int BANNER = 2;

	private AdPosition() {
	}
}
