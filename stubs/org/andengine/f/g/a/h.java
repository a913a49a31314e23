// Stand-in for AndEngine's IEaseFunction (the obfuscated build's org.andengine.f.g.a.h): the share (0..1) of a
// modifier's way done after elapsed of duration seconds.
package org.andengine.f.g.a;

public interface h {
    float a(float elapsed, float duration);
}
