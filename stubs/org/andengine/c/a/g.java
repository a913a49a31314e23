// Stand-in for AndEngine's RotationModifier (the obfuscated build's org.andengine.c.a.g): turns the entity, in
// degrees, over the default duration.
package org.andengine.c.a;

public class g extends c {
    private final float from, to;

    public g(final float from, final float to) {
        super(DEFAULT_DURATION, null);
        this.from = from;
        this.to = to;
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
        entity.setRotation(between(from, to, percentage));
    }
}
