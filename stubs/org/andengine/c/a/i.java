// Stand-in for AndEngine's SequenceEntityModifier (the obfuscated build's org.andengine.c.a.i): runs its modifiers
// one after another (time left over by one goes to the next), then calls its own finished hook once.
package org.andengine.c.a;

public class i extends c {
    private final d[] modifiers;
    private int current;

    public i(final d... modifiers) {
        super(0, null);
        this.modifiers = modifiers;
    }

    @Override
    public float b(final float secondsElapsed, final org.andengine.c.b_2 item) {
        if (finished) {
            return 0;
        }
        float used = 0;
        while (current < modifiers.length) {
            used += modifiers[current].b(secondsElapsed - used, item);
            if (!modifiers[current].c()) {
                break;
            }
            current++;
        }
        if (current == modifiers.length) {
            finished = true;
            a((Object) item);
        }
        return used;
    }

    @Override
    public void d() {
        super.d();
        current = 0;
        for (final d modifier : modifiers) {
            modifier.d();
        }
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
    }
}
