// Stand-in for AndEngine's ITiledTextureRegion (the obfuscated build's org.andengine.opengl.c.c.c): one row of
// square tiles; b()/c() give one tile's width/height.
package org.andengine.opengl.c.c;

public interface c extends b {
    /** tile count */
    int i();
}
