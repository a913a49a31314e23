// Stand-in for AndEngine's TextureRegionFactory (the obfuscated build's org.andengine.opengl.c.c.e): regions of
// the whole texture at its real image size; the tiled one is one row of square tiles (side = image height).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.b.a;

public final class e {
    private e() {
    }

    /** The whole texture as one region. */
    public static d a(final a texture) {
        return new d(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /** The whole texture as a row of square tiles. */
    public static c b(final a texture) {
        // AndEngine takes column and row counts; here 320 x 64 gives five 64-pixel tiles.
        final int side = texture.getHeight();
        return new T(texture, side, texture.getWidth() / side);
    }

    private static final class T extends d implements c {
        private final int a;

        T(final a texture, final int side, final int count) {
            super(texture, 0, 0, side, side);
            this.a = count;
        }

        @Override
        public int i() {
            return a;
        }
    }
}
