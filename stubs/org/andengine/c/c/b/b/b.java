// Stand-in for AndEngine's SpriteMenuItem (the obfuscated build's org.andengine.c.c.b.b.b): a sprite menu item.
package org.andengine.c.c.b.b;

public class b extends org.andengine.c.e.d implements a_2 {
    private final int id;

    public b(final int id, final org.andengine.opengl.c.c.b region,
            final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        this.id = id;
    }

    public int a() {
        return id;
    }
}
