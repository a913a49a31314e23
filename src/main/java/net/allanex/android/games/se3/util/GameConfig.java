package net.allanex.android.games.se3.util;

/**
 * Game configuration values.
 */
public final class GameConfig {
    /**
     * scoreSteps and moveDeltas hold six entries, while bombPoints, ghostShootIntervals,
     * powerUpDurations and doubleCoinsDurations hold seven. Indexes therefore differ by table.
     */
    public static final int[] scoreSteps = new int[]{
             10,  70,  170,  290,  430,  680
    };

    public static final int[] moveDeltas = new int[]{
            1, 1, -1, 1, -2, 1
    };

    public static final int[] bombPoints = new int[]{
            60, 80, 120, 150, 300, 400, 500
    };

    public static final float[] ghostShootIntervals = new float[]{
          0.7f,0.6f,0.5f,0.4f,0.3f,0.20f,0.13f
    };

    public static final int[] powerUpDurations = new int[]{
            15, 30, 45, 60, 75, 90, 105
    };

    public static final int[] doubleCoinsDurations = new int[]{
            15, 30, 45, 60, 75, 90, 105
    };

    /**
     * These values rise strictly from 500 to 40000.
     */
    public static final int[] upgradeCosts = new int[]{
            500, 1500, 4500, 12500, 25000, 40000
    };

}
