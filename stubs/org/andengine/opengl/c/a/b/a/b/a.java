// Stand-in for AndEngine's TextureAtlasBuilderException (the obfuscated build's org.andengine.opengl.c.a.b.a.b.a).
package org.andengine.opengl.c.a.b.a.b;

public class a extends Exception {
    public a(final String message) {
        super(message);
    }
}
