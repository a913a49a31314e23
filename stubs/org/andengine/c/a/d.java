// Stand-in for AndEngine's IEntityModifier (the obfuscated build's org.andengine.c.a.d): registered on an entity,
// it is stepped with the entity each tick until it is finished.
package org.andengine.c.a;

public interface d {
    /** onUpdate: advances by up to secondsElapsed and returns the seconds it used */
    float b(float secondsElapsed, org.andengine.c.b_2 item);

    /** isFinished */
    boolean c();

    /** reset */
    void d();
}
