// Stand-in for AndEngine's Sound (the obfuscated build's org.andengine.a.c.a_2): a SoundPool sample played at its
// own volume times the manager's master volume.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.a_2 {
    private final c c;
    private final int d;
    private int e;

    a_2(final c manager, final int soundId) {
        super(manager);
        this.c = manager;
        this.d = soundId;
    }

    @Override
    protected void c() {
        // Every operation on this sound after release throws.
        throw new org.andengine.a.a.a();
    }

    /** play */
    @Override
    public void d() {
        super.d();
        final float volume = b();
        e = c.c.play(d, a * volume, b * volume, 1, 0, 1.0f);
    }

    /** stop */
    @Override
    public void e() {
        super.e();
        c.c.stop(e);
    }

    /** release */
    @Override
    public void f() {
        g();
        c.c.unload(d);
        c.b(this);
        super.f();
    }
}
