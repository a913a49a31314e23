// Stand-in for AndEngine's Sprite (the obfuscated build's org.andengine.c.e.d): an entity the size of its texture
// region; a shape and touch area. a_(GLState, Camera) is the pre-draw hook subclasses extend (nothing is drawn here).
package org.andengine.c.e;

/**
 * The preDraw hook a_ is empty here, while AndEngine's Sprite binds its texture and shader in
 * preDraw.
 */
public class d extends org.andengine.c.a_2 implements org.andengine.c.d.a {
    private final org.andengine.opengl.c.c.b region;

    public d(final float x, final float y, final org.andengine.opengl.c.c.b region,
            final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, region.b(), region.c());
        this.region = region;
    }

    public org.andengine.opengl.c.c.b getTextureRegion() {
        return region;
    }

    /** preDraw */
    protected void a_(final org.andengine.opengl.util.d glState, final org.andengine.b.a.a_2 camera) {
    }
}
