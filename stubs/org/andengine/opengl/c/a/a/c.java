// Stand-in for AndEngine's BuildableBitmapTextureAtlas (the obfuscated build's org.andengine.opengl.c.a.a.c): a
// bitmap atlas that collects its regions and has a builder place them; a(builder) throws when they do not fit.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.c.d;

import java.util.ArrayList;
import java.util.List;

public class c extends a_2 {
    private final List<d> d = new ArrayList<>();

    public c(final org.andengine.opengl.c.d manager, final int size, final org.andengine.opengl.c.f options) {
        // The texture options are ignored, and the atlas is size by size.
        this(manager, size, size);
    }

    public c(final org.andengine.opengl.c.d manager, final int width, final int height) {
        super(manager, width, height);
    }

    @Override
    void a(final d region) {
        d.add(region);
    }

    /** build: the builder places the collected regions, which are then cleared. */
    public void a(final org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.b.a {
        builder.a(getWidth(), getHeight(), d);
        d.clear();
    }
}
