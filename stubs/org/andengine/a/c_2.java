// Stand-in for AndEngine's IAudioEntity (the obfuscated build's org.andengine.a.c_2).
package org.andengine.a;

public interface c_2 {
    /** stop */
    void e();

    /** release */
    void f();
}
