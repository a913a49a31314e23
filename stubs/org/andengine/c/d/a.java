// Stand-in for AndEngine's IShape/IAreaShape (the obfuscated build's org.andengine.c.d.a): an entity with an area
// that can be touched and collided with (Rectangle, Sprite, Text, menu items).
package org.andengine.c.d;

public interface a extends org.andengine.c.b_2, org.andengine.c.c.d {
}
