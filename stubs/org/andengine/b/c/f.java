// Stand-in for AndEngine's ScreenOrientation (the obfuscated build's org.andengine.b.c.f), with the activity
// orientation it asks for.
package org.andengine.b.c;

public enum f {
    /**
     * AndEngine's ScreenOrientation also has landscape and fixed values.
     */
    PORTRAIT_SENSOR(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    /** android.content.pm.ActivityInfo's requested orientation */
    public final int requestedOrientation;

    f(final int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }
}
