// Stand-in for AndEngine's Camera (the obfuscated build's org.andengine.b.a.a_2): the game's 480x800 view of the
// scene, centred on (240, 400) until moved with a(x, y) or, each tick, onto the chase entity o's scene centre. It
// holds the HUD n and updates it each tick.
package org.andengine.b.a;

public class a_2 {
    public static final float WIDTH = 480, HEIGHT = 800;

    /** HUD */
    public org.andengine.b.a.a.a n;
    /** chase entity */
    public org.andengine.c.b_2 o;

    private float centerX = WIDTH / 2, centerY = HEIGHT / 2;

    /**
     * The size here is always 480x800, whereas AndEngine's Camera takes its position and size as
     * constructor arguments.
     */
    public a_2() {
    }

    /** setHUD (null for none) */
    public void a(final org.andengine.b.a.a.a hud) {
        n = hud;
    }

    /** setCenter */
    public void a(final float x, final float y) {
        centerX = x;
        centerY = y;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getWidth() {
        return WIDTH;
    }

    public float getHeight() {
        return HEIGHT;
    }

    /** onUpdate: the HUD, then the centre follows the chase entity */
    public void onUpdate(final float secondsElapsed) {
        if (n != null) {
            n.onUpdate(secondsElapsed);
        }
        if (o != null) {
            final float[] center = o.w();
            a(center[0], center[1]);
        }
    }
}
