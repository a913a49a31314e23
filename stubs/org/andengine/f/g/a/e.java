// Stand-in for an AndEngine ease function (the obfuscated build's org.andengine.f.g.a.e; which curve is unknown):
// quadratic ease-out, fast at first and slowing to a stop. a() gives the shared instance.
package org.andengine.f.g.a;

public class e implements h {
    private static e instance;

    public static e a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public float a(final float elapsed, final float duration) {
        final float p = elapsed / duration;
        return p * (2 - p);
    }
}
