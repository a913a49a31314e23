package org.andengine.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Factory to create sound effects for an {@link c} to play.
 */
public final class b {
    private static String a = "";

    /**
     * Reset the base storage path for where to load sound assets to its default.
     */
    public static void a() {
        a = "";

        if (!("".endsWith("/") || "".length() == 0)) {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    /**
     * Loads a sound from the assets folder and registers it with the given manager.
     *
     * @param manager The manager that is playing the sound.
     * @param context The context to use to load the sound.
     * @param file    Name of the sound file in the asset folder.
     */
    public static a_2 a(final c manager, final Context context, final String file) throws IOException {
        final MediaPlayer player = new MediaPlayer();
        // The file name is resolved relative to the base path, so with an empty base path it is
        // used as-is. openFd requires the asset to be stored uncompressed.
        final AssetFileDescriptor afd = context.getAssets().openFd(b.a + file);
        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        // This call is synchronous and blocks until the player is ready. It must complete before
        // d() calls start.
        player.prepare();
        a_2 sound = new a_2(manager, player);
        // The sound is registered so the manager can stop and release it in bulk. a_2.f() later
        // removes it from this same manager.
        manager.a(sound);
        return sound;
    }
}
