// Stand-in for AndEngine's MusicReleasedException (the obfuscated build's org.andengine.a.b.a.b).
package org.andengine.a.b.a;

public class b extends org.andengine.a.a.a {
    public b() {
    }
}
