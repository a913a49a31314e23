// Stand-in for AndEngine's Engine (the obfuscated build's org.andengine.b.a_2), written from the game's calls. No GL:
// its update loop runs on the main Looper (so Robolectric's clock drives it), one tick about every 1/60 s while
// started, each tick given the real time passed (SystemClock.uptimeMillis). A tick runs, in order: the runnables
// queued with a(Runnable), the engine's update handlers, the scene (Scene's a(float) and its tree), then the camera
// (its HUD, then the chase). It holds the texture, font, sound and music managers, the vertex buffer object manager
// and the Vibrator o, and turns render-view touches into scene touches.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import java.util.ArrayList;

public class a_2 {
    static final long TICK_MILLIS = 16;

    /** TextureManager */
    public final org.andengine.opengl.c.d f = new org.andengine.opengl.c.d();
    /** FontManager */
    public final org.andengine.opengl.a.c g = new org.andengine.opengl.a.c();
    /** vibrator, set by the activity */
    public Vibrator o;

    private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
    private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.b.c.c options;
    private final ArrayList<org.andengine.b.b.a> updateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.andengine.c.c.e scene;
    private boolean running;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - lastTick) / 1000f;
            lastTick = now;
            onUpdate(secondsElapsed);
            if (running) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public a_2(final org.andengine.b.c.c options) {
        this.options = options;
    }

    /** setScene */
    public void a(final org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    public org.andengine.c.c.e getScene() {
        return scene;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return options.getCamera();
    }

    /** registerUpdateHandler */
    public void a(final org.andengine.b.b.a updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /** unregisterUpdateHandler */
    public void b(final org.andengine.b.b.a updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    /** runOnUpdateThread: runs at the start of the next tick */
    public void a(final Runnable runnable) {
        updateThreadRunnables.add(runnable);
    }

    /** getSoundManager */
    public org.andengine.a.c.c c() {
        return soundManager;
    }

    /** getMusicManager */
    public org.andengine.a.b.c d() {
        return musicManager;
    }

    /** vibrate once, 50 ms */
    @SuppressWarnings("deprecation")
    public void f() {
        // With no Vibrator set this does nothing, whereas AndEngine's Engine.vibrate throws an
        // IllegalStateException.
        if (o != null) {
            o.vibrate(50);
        }
    }

    public org.andengine.opengl.d.e getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** One tick. */
    void onUpdate(final float secondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<>(updateThreadRunnables);
        updateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final org.andengine.b.b.a updateHandler : new ArrayList<>(updateHandlers)) {
            if (updateHandlers.contains(updateHandler)) {
                updateHandler.a(secondsElapsed);
            }
        }
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
        getCamera().onUpdate(secondsElapsed);
    }

    /**
     * A touch at camera coordinates (0..480 x 0..800, y up) with a MotionEvent action: the camera's HUD gets it first
     * in camera coordinates; if the HUD does not handle it, the scene gets it in scene coordinates (camera coordinates
     * moved by how far the camera's centre is from (240, 400)). True = handled.
     */
    public boolean onTouch(final float cameraX, final float cameraY, final int action) {
        final org.andengine.b.a.a_2 camera = getCamera();
        if (camera.n != null && camera.n.onSceneTouch(new org.andengine.d.b.a_2(cameraX, cameraY, action))) {
            return true;
        }
        return scene != null && scene.onSceneTouch(new org.andengine.d.b.a_2(
                cameraX + camera.getCenterX() - camera.getWidth() / 2,
                cameraY + camera.getCenterY() - camera.getHeight() / 2, action));
    }
}
