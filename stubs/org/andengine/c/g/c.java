// Stand-in for AndEngine's FPSLogger (the obfuscated build's org.andengine.c.g.c): an update handler that logs the
// ticks per second about once a second.
package org.andengine.c.g;

import android.util.Log;

public class c implements org.andengine.b.b.a {
    private float seconds;
    private int frames;

    public c() {
    }

    public void a(final float secondsElapsed) {
        seconds += secondsElapsed;
        frames++;
        if (seconds >= 1) {
            Log.d("AndEngine", String.format(java.util.Locale.US, "FPS: %.2f", frames / seconds));
            a();
        }
    }

    public void a() {
        seconds = 0;
        frames = 0;
    }
}
