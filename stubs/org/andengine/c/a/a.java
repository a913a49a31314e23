// Stand-in for AndEngine's AlphaModifier (the obfuscated build's org.andengine.c.a.a): fades the entity's alpha from
// one value to another over the default duration.
package org.andengine.c.a;

public class a extends c {
    private final float from, to;

    public a(final float from, final float to) {
        super(DEFAULT_DURATION, null);
        this.from = from;
        this.to = to;
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
        entity.j(between(from, to, percentage));
    }
}
