// Stand-in for AndEngine's TimerHandler (the obfuscated build's org.andengine.b.b.b.b): an update handler that calls
// its callback once the given seconds have passed; a one-shot timer then stays quiet, an auto-reset one starts over.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.a {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean fired;

    public b(final float seconds, final a callback) {
        this(seconds, false, callback);
    }

    public b(final float seconds, final boolean autoReset, final a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    public void a(final float secondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            // An auto-reset timer fires at most once per tick here, whereas AndEngine's
            // TimerHandler fires once for every whole period elapsed.
            if (autoReset) {
                elapsed -= seconds;
            } else {
                fired = true;
            }
            callback.a(this);
        }
    }

    public void a() {
        elapsed = 0;
        fired = false;
    }
}
