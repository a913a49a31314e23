// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (the obfuscated build's org.andengine.opengl.c.a.a.b):
// a region of an image asset's real size, placed in a plain or buildable atlas. A missing asset is logged and
// gives an empty region, as the engine does.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.c.c.d;

import java.io.IOException;

public final class b {
    private b() {
    }

    public static d a(final a_2 atlas, final AssetManager assets, final String path) {
        int[] size;
        try {
            size = org.andengine.opengl.c.b.a.a(assets, path);
        } catch (final IOException e) {
            org.andengine.f.d.a.a(e);
            size = new int[2];
        }
        // Every region in a plain atlas starts at 0,0, while AndEngine's factory takes the x and y
        // to place it at.
        final d region = new d(atlas, 0, 0, size[0], size[1]);
        atlas.a(region);
        return region;
    }

    public static d a(final a_2 atlas, final Context context, final String path) {
        return a(atlas, context.getAssets(), path);
    }
}
