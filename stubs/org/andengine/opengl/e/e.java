// Stand-in for AndEngine's RenderSurfaceView (the obfuscated build's org.andengine.opengl.e.e): a GLSurfaceView that
// draws nothing and starts no GL thread. a(engine, listener) stands for setRenderer. Its "surface" comes up on the
// first onResume() after it was down and then tells the listener (the activity) on the main Looper; it goes down
// only when the system destroys the surface (surfaceDestroyed).
//
// Touch: a MotionEvent dispatched to this view goes to the engine in camera coordinates, 480 x 800 with y up. The
// view's width and height are stretched over the camera: cameraX = x * 480 / viewWidth, cameraY = 800 - y * 800 /
// viewHeight. While the view has no size yet (0 x 0), view pixels count as camera pixels: cameraX = x, cameraY =
// 800 - y. The action is MotionEvent's masked action (0 down, 1 up, 2 move). The engine gives the touch to the
// camera's HUD in camera coordinates, then to the scene in scene coordinates, which are camera coordinates moved by
// how far the camera's centre (it follows the chase entity) is from (240, 400).
package org.andengine.opengl.e;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class e extends GLSurfaceView {
    /** IRendererListener */
    public interface a {
        /** onSurfaceCreated */
        void onSurfaceCreated();
    }

    private org.andengine.b.a_2 engine;
    private a listener;
    private boolean surface;

    public e(final Context context) {
        super(context);
    }

    /** setRenderer */
    public void a(final org.andengine.b.a_2 engine, final a listener) {
        this.engine = engine;
        this.listener = listener;
    }

    /**
     * No GL thread resumes here; in AndEngine the renderer's surface callback runs on the GL
     * thread.
     */
    @Override
    public void onResume() {
        if (!surface && listener != null) {
            surface = true;
            new Handler(Looper.getMainLooper()).post(listener::onSurfaceCreated);
        }
    }

    /**
     * Empty, unlike GLSurfaceView, which pauses its render thread; the surface flag stays set.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        surface = false;
    }

    @Override
    public void surfaceRedrawNeeded(final SurfaceHolder holder) {
    }

    /**
     * Calls finishDrawing at once; GLSurfaceView waits for a frame to be drawn first.
     */
    @Override
    public void surfaceRedrawNeededAsync(final SurfaceHolder holder, final Runnable finishDrawing) {
        finishDrawing.run();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (engine == null) {
            return false;
        }
        final float width = engine.getCamera().getWidth(), height = engine.getCamera().getHeight();
        final float x = getWidth() > 0 ? event.getX() * width / getWidth() : event.getX();
        final float y = getHeight() > 0 ? event.getY() * height / getHeight() : event.getY();
        engine.onTouch(x, height - y, event.getActionMasked());
        return true;
    }
}
