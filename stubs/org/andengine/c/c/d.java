// Stand-in for AndEngine's ITouchArea (the obfuscated build's org.andengine.c.c.d): registered on a scene, it is
// asked first about touches inside its bounds; every touch area is an Entity (the scene takes its bounds from it).
package org.andengine.c.c;

public interface d {
    /** onAreaTouched(event, localX, localY): true = handled */
    boolean a(org.andengine.d.b.a_2 event, float localX, float localY);
}
