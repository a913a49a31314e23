// Stand-in for AndEngine's MoveXModifier (the obfuscated build's org.andengine.c.a.f): moves the entity's x.
package org.andengine.c.a;

public class f extends c {
    private final float fromX, toX;

    public f(final float duration, final float fromX, final float toX, final org.andengine.f.g.a.h ease) {
        super(duration, ease);
        this.fromX = fromX;
        this.toX = toX;
    }

    public f(final float fromX, final float toX) {
        this(DEFAULT_DURATION, fromX, toX, null);
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
        entity.d(between(fromX, toX, percentage));
    }
}
