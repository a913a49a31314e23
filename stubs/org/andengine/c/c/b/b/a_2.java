// Stand-in for AndEngine's IMenuItem (the obfuscated build's org.andengine.c.c.b.b.a_2): a shape with an id that a
// MenuScene reports to its click listener.
package org.andengine.c.c.b.b;

/**
 * This interface has no onSelected or onUnselected hooks, unlike AndEngine's IMenuItem.
 */
public interface a_2 extends org.andengine.c.d.a {
    /** getID */
    int a();
}
