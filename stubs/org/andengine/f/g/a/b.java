// Stand-in for an AndEngine ease function (the obfuscated build's org.andengine.f.g.a.b; which curve is unknown):
// linear. a_4 is the shared instance the game creates lazily.
package org.andengine.f.g.a;

public class b implements h {
    public static b a_4;

    public b() {
    }

    public float a(final float elapsed, final float duration) {
        return elapsed / duration;
    }
}
