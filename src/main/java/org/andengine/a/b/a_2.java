/*
 * Wraps a MediaPlayer: d() starts it, e() stops it, and f() releases it, passes itself to the
 * manager's b(), then marks itself released so later calls throw from c().
 */
package org.andengine.a.b;

import android.media.MediaPlayer;

/**
 * Plays a sound.
 */
public final class a_2 extends org.andengine.a.a_2 {
    private MediaPlayer c;

    a_2(final c manager, final MediaPlayer player) {
        super(manager);
        this.c = player;
    }

    @Override
    protected final void c() throws org.andengine.a.b.a.b {
        throw new org.andengine.a.b.a.b();
    }

    @Override
    public final void d() throws org.andengine.a.b.a.b {
        super.d();
        c.start();
    }

    @Override
    public final void e() throws org.andengine.a.b.a.b {
        super.e();
        c.stop();
    }

    @Override
    public final void f() throws org.andengine.a.b.a.b {
        // Runs first so that a repeated f() throws before it touches the nulled player.
        g();
        c.release();
        c = null;
        ((c) super.a()).b(this);
        super.f();
    }
}
