// Stand-in for AndEngine's VertexBufferObjectManager (the obfuscated build's org.andengine.opengl.d.e):
// no GL here, so there are no buffers to manage; it is only passed along.
package org.andengine.opengl.d;

public class e {
    public e() {
    }
}
