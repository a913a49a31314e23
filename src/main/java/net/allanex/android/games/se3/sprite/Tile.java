/*
 * A sprite placed at the origin, built from the given texture region and the shared buffer
 * manager.
 */
package net.allanex.android.games.se3.sprite;

import net.allanex.android.games.se3.manager.ResourceManager;

import org.andengine.c.e.d;
import org.andengine.opengl.c.c.b;

/**
 * Tile
 */
public final class Tile extends d {
    public Tile(b pTextureRegion) {
        super(0f,0f,pTextureRegion, ResourceManager.getInstance().bufferManager);
    }
}
