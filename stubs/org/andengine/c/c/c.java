// Stand-in for AndEngine's IOnSceneTouchListener (the obfuscated build's org.andengine.c.c.c), the scene's field Z.
package org.andengine.c.c;

public interface c {
    /** onSceneTouchEvent: true = handled */
    boolean a(org.andengine.d.b.a_2 event);
}
