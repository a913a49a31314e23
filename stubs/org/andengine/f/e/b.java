// Stand-in for AndEngine's AndEngineRuntimeException (the obfuscated build's org.andengine.f.e.b): an unchecked exception.
package org.andengine.f.e;

public class b extends RuntimeException {
    public b() {
    }
}
