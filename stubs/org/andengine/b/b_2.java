// Stand-in for the AndEngine engine subclass the game creates (the obfuscated build's org.andengine.b.b_2; which
// variant is unknown): the plain Engine.
package org.andengine.b;

public class b_2 extends a_2 {
    public b_2(final org.andengine.b.c.c options) {
        super(options);
    }
}
