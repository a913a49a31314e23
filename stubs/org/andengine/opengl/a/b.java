// Stand-in for AndEngine's FontFactory (the obfuscated build's org.andengine.opengl.a.b): a font from a TTF in the
// assets (the default typeface when it cannot be read).
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class b {
    private b() {
    }

    public static a_2 a(final c manager, final org.andengine.opengl.c.a.a.a_2 texture, final AssetManager assets,
                        final String path, final int size, final int argbColor) {
        Typeface typeface;
        try {
            // An asset that cannot be read is logged and replaced by the default typeface;
            // AndEngine's FontFactory lets the exception from Typeface.createFromAsset through.
            typeface = Typeface.createFromAsset(assets, path);
        } catch (final RuntimeException e) {
            org.andengine.f.d.a.a(e);
            typeface = Typeface.DEFAULT;
        }
        return new a_2(manager, texture, typeface, size, argbColor);
    }
}
