// Stand-in for AndEngine's IAudioManager (the obfuscated build's org.andengine.a.d).
package org.andengine.a;

public interface d<T extends c_2> {
    /** The master volume. */
    float a();
}
