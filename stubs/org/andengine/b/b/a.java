// Stand-in for AndEngine's IUpdateHandler (the obfuscated build's org.andengine.b.b.a; the game never names it):
// registered on the engine or an entity, it is called every tick.
package org.andengine.b.b;

public interface a {
    /** onUpdate */
    void a(float secondsElapsed);

    /** reset */
    void a();
}
