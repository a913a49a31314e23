/*
 * Pool whose a() builds each new Tile from the one region given to the constructor; the two hook
 * methods call methods on the passed tile.
 */
package net.allanex.android.games.se3.sprite.pool;

import net.allanex.android.games.se3.sprite.Tile;

import org.andengine.opengl.c.c.b;

/**
 * Tile pool
 */
public final class TilePool extends org.andengine.f.a.g.a {

    private b region;

    public TilePool(b pTextureRegion) {
        // Because null is rejected here, a() can never build a Tile from a null region.
        if(pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        this.region = pTextureRegion;
    }

    @Override
    protected final Object a() {
        return new Tile(this.region);
    }

    @Override
    protected final void a(Object pItem) {
        ((Tile) pItem).j();
    }

    @Override
    protected final void b(Object pItem) {
        Tile tile = (Tile) pItem;
        tile.k();
        tile.b(false);
    }
}
