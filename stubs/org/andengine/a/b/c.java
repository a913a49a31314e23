// Stand-in for AndEngine's MusicManager (the obfuscated build's org.andengine.a.b.c): the base audio manager for Music.
package org.andengine.a.b;

public class c extends org.andengine.a.b_2<a_2> {
    public c() {
    }
}
