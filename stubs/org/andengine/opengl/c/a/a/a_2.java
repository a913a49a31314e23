// Stand-in for AndEngine's BitmapTextureAtlas (the obfuscated build's org.andengine.opengl.c.a.a.a_2): a texture of
// a fixed size with no GL; f() loads, l() unloads, through the TextureManager. A region placed in a plain atlas
// sits at its origin.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.c.d;

/**
 * Placing a region checks nothing here, while AndEngine's atlas throws when a source lies outside
 * its bounds.
 */
public class a_2 {
    private final org.andengine.opengl.c.d a;
    private final int b, c;

    public a_2(final org.andengine.opengl.c.d manager, final int width, final int height) {
        this.a = manager;
        this.b = width;
        this.c = height;
    }

    public int getWidth() {
        return b;
    }

    public int getHeight() {
        return c;
    }

    /** Takes a region whose source is placed in this atlas. */
    void a(final d region) {
    }

    /** load */
    public void f() {
        a.a(this);
    }

    /** unload */
    public void l() {
        a.b(this);
    }
}
