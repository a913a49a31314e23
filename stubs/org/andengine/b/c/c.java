// Stand-in for AndEngine's EngineOptions (the obfuscated build's org.andengine.b.c.c): the orientation, resolution
// policy and camera, plus the option groups the game sets: render e.g. dithering (g.a), wake lock (i_3), audio
// (f.a.a needs sound, f.b.a needs music) and touch (e.b multi-touch). The activity applies orientation and wake lock.
package org.andengine.b.c;

public class c {
    public static class Render {
        /** dithering */
        public boolean a;
    }

    public static class Audio {
        public final Needs a = new Needs(), b = new Needs();
    }

    public static class Needs {
        /** needed */
        public boolean a;
    }

    public static class Touch {
        /** multi-touch */
        public boolean b = true;
    }

    public final Touch e = new Touch();
    public final Audio f = new Audio();
    public final Render g = new Render();
    /** wake lock */
    public i i_3;

    private final f orientation;
    private final org.andengine.b.c.a.b resolutionPolicy;
    private final org.andengine.b.a.a_2 camera;

    /**
     * There is no fullscreen flag here, whereas AndEngine's EngineOptions takes one as its first
     * constructor argument.
     */
    public c(final f orientation, final org.andengine.b.c.a.b resolutionPolicy, final org.andengine.b.a.a_2 camera) {
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public f getScreenOrientation() {
        return orientation;
    }

    public org.andengine.b.c.a.b getResolutionPolicy() {
        return resolutionPolicy;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return camera;
    }
}
