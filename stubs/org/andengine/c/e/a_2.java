// Stand-in for AndEngine's AnimatedSprite (the obfuscated build's org.andengine.c.e.a_2): a sprite over a tiled
// region (one tile's size) whose current tile aa steps through a frame range as time passes. The range and frame
// lengths are its animation data j; a run that does not loop ends on the last frame and then tells its listener.
package org.andengine.c.e;

/**
 * The listener here has only the finish callback; AndEngine's IAnimationListener also has started,
 * frame-changed and loop-finished callbacks, and this class never calls anything like them.
 */
public class a_2 extends d {
    /** IAnimationListener */
    public interface a {
        /** onAnimationFinished */
        void a(a_2 animatedSprite);
    }

    /** Animation data: frame lengths (ms, the last one repeats for longer ranges), first and last tile, looping. */
    public static class b {
        long[] durations = { 100 };
        int first, last;
        boolean loop;

        /** every one of the first frameCount tiles, 100 ms each, looping */
        public void a(final int frameCount) {
            set(new long[] { 100 }, 0, frameCount - 1, true);
        }

        void set(final long[] durations, final int first, final int last, final boolean loop) {
            this.durations = durations;
            this.first = first;
            this.last = last;
            this.loop = loop;
        }
    }

    /** current tile index */
    public int aa;
    /** animation data used by a(listener) */
    public final b j = new b();

    private final org.andengine.opengl.c.c.c tiles;
    private a listener;
    private boolean running;
    private float frameMillis;

    public a_2(final float x, final float y, final org.andengine.opengl.c.c.c tiledRegion,
            final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, tiledRegion, vertexBufferObjectManager);
        this.tiles = tiledRegion;
    }

    /** getTileCount */
    public int I() {
        return tiles.i();
    }

    /** animate the tiles first..last once, then call the listener (may be null) */
    public void a(final long[] durations, final int first, final int last, final a listener) {
        j.set(durations, first, last, false);
        a(listener);
    }

    /** animate as the animation data j says */
    public void a(final a listener) {
        this.listener = listener;
        aa = j.first;
        frameMillis = 0;
        running = true;
    }

    @Override
    protected void a(final float secondsElapsed) {
        if (running) {
            frameMillis += secondsElapsed * 1000;
            while (running && frameMillis >= frameLength()) {
                frameMillis -= frameLength();
                if (aa < j.last) {
                    aa++;
                } else if (j.loop) {
                    aa = j.first;
                } else {
                    running = false;
                    if (listener != null) {
                        listener.a(this);
                    }
                }
            }
        }
        super.a(secondsElapsed);
    }

    private long frameLength() {
        return Math.max(1, j.durations[Math.max(0, Math.min(aa - j.first, j.durations.length - 1))]);
    }
}
