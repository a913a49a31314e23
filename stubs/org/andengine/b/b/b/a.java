// Stand-in for AndEngine's ITimerCallback (the obfuscated build's org.andengine.b.b.b.a).
package org.andengine.b.b.b;

public interface a {
    /** onTimePassed */
    void a(b timerHandler);
}
