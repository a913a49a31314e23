// Stand-in for AndEngine's TouchEvent (the obfuscated build's org.andengine.d.b.a_2): where a touch lies in the
// coordinates of the scene that receives it (see org.andengine.opengl.e.e) and its action.
package org.andengine.d.b;

public class a_2 {
    private final float x, y;
    private final int action;

    public a_2(final float x, final float y, final int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    /** x */
    public float a() {
        return x;
    }

    /** y (up) */
    public float b() {
        return y;
    }

    /** action: 0 down, 1 up, 2 move (android.view.MotionEvent's masked actions) */
    public int d() {
        return action;
    }
}
