/*
 * Drives MasterActivity under Robolectric. start builds the activity through setup and keeps its
 * controller, and pass advances the main looper so scheduled game work runs. texts and scene read
 * the engine's scene tree and HUD through SceneManager, and tap, back and touch inject input, with
 * touch taking camera units and scaling them to the view. Every helper other than start assumes
 * start has already run, since each one reads the static controller, SceneManager's engine or the
 * activity's view.
 */
package net.allanex.android.games.se3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.SceneManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part for the start and the tests: starts the activity, lets game time pass, reads and touches the screen. */
public final class GameHost {
	/** The running activity's lifecycle, for pausing and stopping it as the system would. */
	public static ActivityController<MasterActivity> controller;

	private GameHost() {
	}

	/** Builds MasterActivity through its lifecycle (media info as the host's part) and lets the first frames run. */
	public static MasterActivity start() {
		// Every media source reports a 500 ms duration with no preparation delay, so sound setup
		// has media info to read.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(MasterActivity.class).setup();
		pass(0.1);
		return controller.get();
	}

	/** Starts the game and lets the 3 s splash pass, so the main menu shows. */
	public static MasterActivity startToMenu() {
		MasterActivity activity = start();
		pass(3.5);
		return activity;
	}

	public static void pass(double seconds) {
		// Seconds become whole milliseconds: 0.05 becomes 50 ms, and the cast drops any fraction
		// below 1 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The scene the engine shows. */
	public static org.andengine.c.c.e scene() {
		return SceneManager.getInstance().engine.getScene();
	}

	/** Texts of the visible entities on screen: the scene, its child scenes and the camera's HUD. */
	public static List<String> texts() {
		List<String> out = new ArrayList<>();
		org.andengine.b.a_2 engine = SceneManager.getInstance().engine;
		collect(engine.getScene(), out);
		collect(engine.getCamera().n, out);
		return out;
	}

	private static void collect(org.andengine.c.b_2 item, List<String> out) {
		// An item that is not an a_2, or whose i() is false, is skipped together with all of its
		// children.
		if (!(item instanceof org.andengine.c.a_2) || !((org.andengine.c.a_2) item).i())
			return;
		if (item instanceof org.andengine.c.f.b_2) {
			CharSequence text = ((org.andengine.c.f.b_2) item).getText();
			// Null or empty texts are left out of the list.
			if (text != null && text.length() > 0)
				out.add(text.toString());
		}
		for (org.andengine.c.b_2 child : ((org.andengine.c.a_2) item).getChildren())
			collect(child, out);
		// A scene's b() is walked after the scene's own children, so its texts follow theirs.
		if (item instanceof org.andengine.c.c.e)
			collect(((org.andengine.c.c.e) item).b(), out);
	}

	/** A finger down and up at camera coordinates (480 x 800, y up), dispatched to the render view. */
	public static void tap(MasterActivity activity, float x, float y) {
		touch(activity, x, y, MotionEvent.ACTION_DOWN);
		touch(activity, x, y, MotionEvent.ACTION_UP);
		// The short pass lets the work queued by the touch run before the caller looks at the
		// screen.
		pass(0.05);
	}

	/** The back key pressed, then a moment of game time. */
	public static void back(MasterActivity activity) {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		pass(0.1);
	}

	public static void touch(MasterActivity activity, float x, float y, int action) {
		org.andengine.opengl.e.e view = activity.g;
		float w = view.getWidth(), h = view.getHeight();
		// Camera y grows upward and view y grows downward, so y is flipped against 800 and then
		// both axes are scaled to the view; before layout, when the size is 0, camera units are
		// used as pixels. On a 960x1600 view, camera point (110,200) becomes (220,1200).
		float vx = w > 0 ? x * w / 480 : x, vy = h > 0 ? (800 - y) * h / 800 : 800 - y;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled right after dispatch, so nothing may keep a reference to it.
		event.recycle();
	}
}
