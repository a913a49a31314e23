// Stand-in for AndEngine's WakeLockOptions (the obfuscated build's org.andengine.b.c.i), with the window flag that
// keeps the screen on while the game's window shows.
package org.andengine.b.c;

public enum i {
    SCREEN_ON(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    /** android.view.WindowManager.LayoutParams flag */
    public final int windowFlag;

    i(final int windowFlag) {
        this.windowFlag = windowFlag;
    }
}
