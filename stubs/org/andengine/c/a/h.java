// Stand-in for AndEngine's ScaleModifier (the obfuscated build's org.andengine.c.a.h): scales the entity.
package org.andengine.c.a;

public class h extends c {
    private final float from, to;

    public h(final float duration, final float from, final float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
        entity.i(between(from, to, percentage));
    }
}
