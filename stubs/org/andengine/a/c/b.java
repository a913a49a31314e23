// Stand-in for AndEngine's SoundFactory (the obfuscated build's org.andengine.a.c.b): loads a sound from the assets
// (below a static base path, empty by default) into the manager's SoundPool and registers it with the manager.
package org.andengine.a.c;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class b {
    private static String a = "";

    private b() {
    }

    /** Throws IOException when the asset is missing (or stored compressed). */
    public static a_2 a(final c manager, final Context context, final String file) throws IOException {
        // openFd needs the asset stored uncompressed; the descriptor is left open, as MusicFactory leaves its own.
        final AssetFileDescriptor afd = context.getAssets().openFd(b.a + file);
        final a_2 sound = new a_2(manager, manager.c.load(afd, 1));
        manager.a(sound);
        return sound;
    }
}
