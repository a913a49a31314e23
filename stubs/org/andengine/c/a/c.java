// Stand-in for AndEngine's base entity modifier (in the obfuscated build's org.andengine.c.a): interpolates one
// property of its entity over its duration (through an ease function, if given) and, when done, calls its finished
// hook exactly once: a(Object) (overridable), which by default calls a(IEntity) (overridable, empty). The
// modifiers built without a duration take DEFAULT_DURATION.
package org.andengine.c.a;

public abstract class c implements d {
    static final float DEFAULT_DURATION = 0.3f;

    private final float duration;
    private final org.andengine.f.g.a.h ease;
    private float elapsed;
    boolean finished;

    c(final float duration, final org.andengine.f.g.a.h ease) {
        this.duration = duration;
        this.ease = ease;
    }

    public float b(final float secondsElapsed, final org.andengine.c.b_2 item) {
        if (finished) {
            return 0;
        }
        final float used = Math.min(secondsElapsed, duration - elapsed);
        elapsed += used;
        final float percentage = duration <= 0 ? 1 : ease != null ? ease.a(elapsed, duration) : elapsed / duration;
        apply((org.andengine.c.a_2) item, percentage);
        if (elapsed >= duration) {
            finished = true;
            a((Object) item);
        }
        return used;
    }

    public boolean c() {
        return finished;
    }

    public void d() {
        elapsed = 0;
        finished = false;
    }

    /** onModifierFinished */
    protected void a(final Object item) {
        a((org.andengine.c.b_2) item);
    }

    /** onModifierFinished, typed */
    protected void a(final org.andengine.c.b_2 item) {
    }

    /** sets the property to its value at this share (0..1) of the way */
    abstract void apply(org.andengine.c.a_2 entity, float percentage);

    static float between(final float from, final float to, final float percentage) {
        return from + (to - from) * percentage;
    }
}
