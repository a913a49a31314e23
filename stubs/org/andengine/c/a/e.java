// Stand-in for AndEngine's MoveModifier (the obfuscated build's org.andengine.c.a.e): moves the entity's centre.
package org.andengine.c.a;

public class e extends c {
    private final float fromX, fromY, toX, toY;

    public e(final float duration, final float fromX, final float fromY, final float toX, final float toY) {
        super(duration, null);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    void apply(final org.andengine.c.a_2 entity, final float percentage) {
        entity.b(between(fromX, toX, percentage), between(fromY, toY, percentage));
    }
}
