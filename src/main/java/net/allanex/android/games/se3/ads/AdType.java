/*
 * Plain int constants from 1 to 3; the private constructor keeps the class from being
 * instantiated.
 */
package net.allanex.android.games.se3.ads;

/**
 * Kinds of ad an AdPlacement serves.
 */
public final class AdType {
	public static final int BANNER = 1;
	public static final int FULLSCREEN = 2;
	public static final int VIDEO = 3;

	private AdType() {
	}
}
