// Stand-in for AndEngine's SoundManager (the obfuscated build's org.andengine.a.c.c): the base audio manager for
// Sound, holding the android.media.SoundPool the sounds are loaded into and played from.
package org.andengine.a.c;

import android.media.SoundPool;

public class c extends org.andengine.a.b_2<a_2> {
    final SoundPool c = new SoundPool.Builder().setMaxStreams(5).build();

    public c() {
    }
}
