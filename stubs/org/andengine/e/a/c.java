// Stand-in for AndEngine's SimpleBaseGameActivity (the obfuscated build's org.andengine.e.a.c), written from
// MasterActivity's overrides. Lifecycle:
// - onCreate: options = e() (onCreateEngineOptions), engine = a(options) (onCreateEngine), the options' orientation
//   and wake lock are applied, then c() (onSetContentView; the base does nothing, the subclass builds the layout,
//   assigns the render view g and calls g.a(engine, this)).
// - onResume: d() (onResumeGame: the base starts the engine), then g.onResume(). The view's surface comes up on the
//   main Looper just after, and onSurfaceCreated runs: the first time f() (onCreateResources), scene = g()
//   (onCreateScene), engine.a(scene), then d() again, now with everything in place. So f() and g() run after the
//   subclass's onCreate and onResume have finished (MasterActivity's f() needs its preferences; its d() skips the
//   super call until f() has run).
// - onPause: the engine stops (onPauseGame). onDestroy stops it too.
// - h() (onReloadResources) runs, followed by d(), whenever the surface comes up again after the system destroyed it
//   while the game existed (the point where a GL engine reloads its textures); MasterActivity reads its statistics
//   back there, which its onStop saved. Without a GL surface to lose (as under Robolectric), h() is not called.
package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;

public abstract class c extends Activity implements org.andengine.opengl.e.e.a {
    /** render surface view, assigned by the subclass in c() */
    public org.andengine.opengl.e.e g;

    private org.andengine.b.a_2 engine;
    private boolean gameCreated;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final org.andengine.b.c.c options = e();
        engine = a(options);
        if (options.getScreenOrientation() != null) {
            setRequestedOrientation(options.getScreenOrientation().requestedOrientation);
        }
        if (options.i_3 != null) {
            getWindow().addFlags(options.i_3.windowFlag);
        }
        c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        d();
        if (g != null) {
            g.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The render view is not paused here, while AndEngine's onPause also pauses the render
        // surface view.
        engine.stop();
    }

    @Override
    protected void onDestroy() {
        // This only stops the engine; AndEngine's onDestroy also destroys the engine and calls
        // onDestroyResources and onGameDestroyed, which this class does not have.
        engine.stop();
        super.onDestroy();
    }

    /** onSurfaceCreated (the render view's listener) */
    public void onSurfaceCreated() {
        if (!gameCreated) {
            gameCreated = true;
            f();
            engine.a(g());
        } else {
            h();
        }
        d();
    }

    /** onCreateEngineOptions */
    public abstract org.andengine.b.c.c e();

    /** onCreateEngine */
    public org.andengine.b.a_2 a(final org.andengine.b.c.c options) {
        return new org.andengine.b.a_2(options);
    }

    /** onSetContentView */
    protected void c() {
    }

    /** onCreateResources */
    protected abstract void f();

    /** onCreateScene */
    protected abstract org.andengine.c.c.e g();

    /** onResumeGame */
    public synchronized void d() {
        engine.start();
    }

    /** onReloadResources (nothing to reload without GL) */
    public synchronized void h() {
    }

    /** getEngine */
    public org.andengine.b.a_2 q() {
        return engine;
    }

    /** getVertexBufferObjectManager */
    public org.andengine.opengl.d.e r() {
        return engine.getVertexBufferObjectManager();
    }

    public org.andengine.opengl.c.d getTextureManager() {
        return engine.f;
    }

    /** runOnUpdateThread */
    public void a(final Runnable runnable) {
        engine.a(runnable);
    }
}
