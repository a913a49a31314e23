// Stand-in for AndEngine's TextureRegion (the obfuscated build's org.andengine.opengl.c.c.d): a rectangle of a
// texture or atlas; x/y are set when a buildable atlas packs it.
package org.andengine.opengl.c.c;

public class d implements b {
    public final Object texture;
    public int x, y;
    public final int width, height;

    /**
     * Stores values only; AndEngine's TextureRegion also computes texture coordinates (UVs) here.
     */
    public d(final Object texture, final int x, final int y, final int width, final int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public float b() {
        return width;
    }

    @Override
    public float c() {
        return height;
    }
}
