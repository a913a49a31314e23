// Stand-in for AndEngine's IEntity (the obfuscated build's org.andengine.c.b_2): the members the game calls on
// an entity it only knows as an IEntity (a child found by tag, a parent, a modifier's item). Entity implements it.
package org.andengine.c;

public interface b_2 {
    /** attachChild */
    void d(b_2 child);

    /** getChildByTag: the first child with this tag, or null */
    b_2 f(int tag);

    /** getParent, or null */
    b_2 m();

    /** width */
    float r();

    /** height */
    float s();

    /** the centre in scene coordinates, {x, y} */
    float[] w();

    /** reset to the default state */
    void j();

    /** registerEntityModifier */
    void a(org.andengine.c.a.d modifier);

    /** collidesWith: do the scene-space bounds overlap? */
    boolean a(org.andengine.c.d.a shape);
}
