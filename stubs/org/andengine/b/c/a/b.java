// Stand-in for AndEngine's FillResolutionPolicy (the obfuscated build's org.andengine.b.c.a.b): the render view
// fills the space it is given and the camera is stretched over all of it (see org.andengine.opengl.e.e).
package org.andengine.b.c.a;

public class b {
    public b() {
    }
}
