// Stand-in for AndEngine's TextureManager (the obfuscated build's org.andengine.opengl.c.d): no GL; it keeps the
// set of textures, atlases and font textures that are loaded.
package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class d {
    private final Set<Object> a = new HashSet<>();

    public d() {
    }

    /** Marks a texture as loaded; false if it already was. */
    public synchronized boolean a(final Object texture) {
        // Only records membership; AndEngine also queues the texture for upload to GL.
        return a.add(texture);
    }

    /** Marks a texture as unloaded; false if it was not loaded. */
    public synchronized boolean b(final Object texture) {
        return a.remove(texture);
    }
}
