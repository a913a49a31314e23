// Stand-in for AndEngine's TextureOptions (the obfuscated build's org.andengine.opengl.c.f): the one preset the
// game passes along; without GL there is nothing to filter.
package org.andengine.opengl.c;

public final class f {
    public static final f c = new f();

    private f() {
    }
}
