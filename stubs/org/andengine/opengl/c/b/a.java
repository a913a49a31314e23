// Stand-in for AndEngine's AssetBitmapTexture (the obfuscated build's org.andengine.opengl.c.b.a): reads the image
// size from the asset (bounds only, no pixels); f() loads, l() unloads, through the TextureManager.
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a {
    private final org.andengine.opengl.c.d a;
    private final int b, c;

    /**
     * The TextureOptions argument is ignored here, unlike AndEngine, where the texture keeps its
     * options.
     */
    public a(final org.andengine.opengl.c.d manager, final AssetManager assets, final String path,
             final org.andengine.opengl.c.f options) throws IOException {
        this.a = manager;
        final int[] size = a(assets, path);
        this.b = size[0];
        this.c = size[1];
    }

    /** The {width, height} of an image asset; IOException when it is missing. */
    public static int[] a(final AssetManager assets, final String path) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new int[] {options.outWidth, options.outHeight};
    }

    public int getWidth() {
        return b;
    }

    public int getHeight() {
        return c;
    }

    /** load */
    public void f() {
        a.a(this);
    }

    /** unload */
    public void l() {
        a.b(this);
    }
}
