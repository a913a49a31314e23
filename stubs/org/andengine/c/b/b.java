// Stand-in for AndEngine's Rectangle (the obfuscated build's org.andengine.c.b.b): a coloured box of the given
// size; a shape and touch area (override a(TouchEvent, localX, localY) to handle touches).
package org.andengine.c.b;

public class b extends org.andengine.c.a_2 implements org.andengine.c.d.a {
    public b(final float x, final float y, final float width, final float height,
            final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
