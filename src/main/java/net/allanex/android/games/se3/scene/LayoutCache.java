package net.allanex.android.games.se3.scene;

public final class LayoutCache {
	public int[] firstSpawnTags;
	public int[] secondSpawnTags;
	float[] yPositions;
	float[] xPositions;

	/**
	 * Created eagerly; the private constructor prevents any other instance.
	 */
	private static final LayoutCache INSTANCE = new LayoutCache();

	private LayoutCache() {
	}

	/**
	 * @return the singleton instance of the {@link LayoutCache}
	 */
	public static LayoutCache getInstance() {
		return INSTANCE;
	}
}
