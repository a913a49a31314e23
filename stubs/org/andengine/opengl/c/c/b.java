// Stand-in for AndEngine's ITextureRegion (the obfuscated build's org.andengine.opengl.c.c.b).
package org.andengine.opengl.c.c;

public interface b {
    /** width */
    float b();

    /** height */
    float c();
}
