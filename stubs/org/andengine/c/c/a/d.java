// Stand-in for AndEngine's SpriteBackground (the obfuscated build's org.andengine.c.c.a.d): a scene background made
// of one sprite; it only holds the sprite here (nothing is drawn).
package org.andengine.c.c.a;

public class d {
    private final org.andengine.c.e.d sprite;

    public d(final org.andengine.c.e.d sprite) {
        this.sprite = sprite;
    }

    public org.andengine.c.e.d getSprite() {
        return sprite;
    }
}
