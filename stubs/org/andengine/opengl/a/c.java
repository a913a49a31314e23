// Stand-in for AndEngine's FontManager (the obfuscated build's org.andengine.opengl.a.c): keeps the loaded fonts.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<a_2> a = new ArrayList<>();

    public c() {
    }

    /** Adds a loaded font. */
    public synchronized void a(final a_2 font) {
        if (!a.contains(font)) {
            a.add(font);
        }
    }
}
