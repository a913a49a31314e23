// Stand-in for AndEngine's GLState (the obfuscated build's org.andengine.opengl.util.d): no GL here; it only records
// the switches the game sets while drawing.
package org.andengine.opengl.util;

public class d {
    private boolean dither;

    public d() {
    }

    /** enableDither */
    public void c() {
        dither = true;
    }

    public boolean isDitherEnabled() {
        return dither;
    }
}
