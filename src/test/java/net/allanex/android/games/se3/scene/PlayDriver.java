/*
 * Drives the single-player game for the Play* tests. playAlone must run first: it sets the static
 * activity that the tap, text and dialog helpers use. saved writes prefs that are read at start,
 * so it must run before playAlone. up and upNow find targets, aim turns a zone into a scene point,
 * and tapScene maps that point through the camera to a screen tap. shoot, shootAllUp and points
 * retry missed shots. text and number read the HUD, and the dialog helpers read the latest alert
 * dialog.
 */
package net.allanex.android.games.se3.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.sprite.Obstacle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the single-player game for the Play* tests as a user would: taps, waits, reads the screen. */
final class PlayDriver {
	/**
	 * This is set only by playAlone; each test that calls playAlone replaces it.
	 */
	static MasterActivity activity;

	private PlayDriver() {
	}

	/** Saved stats and settings as a returning player has them, e.g. "\"ksum\":4". */
	static void saved(String values, boolean sound, boolean vibration) {
		// Uses the same file and GameKey key the activity reads. Sound and vibration are written
		// together with the stats, and commit stores them before playAlone starts the activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity", Context.MODE_PRIVATE)
				.edit().putString(GameKey.CONST_LEVEL_STATS.value, "{\"version\":\"1.1\",\"values\":{" + values + "}}")
				.putBoolean("sound", sound).putBoolean("vibration", vibration).commit();
	}

	/** From the start: the main menu, then "Play alone". */
	static GameScene playAlone() {
		activity = GameHost.startToMenu();
		GameHost.tap(activity, 240, 280);
		// Half a second is enough for the scene switch, so the cast below finds a GameScene.
		GameHost.pass(0.5);
		return (GameScene) GameHost.scene();
	}

	/** A private field of the game scene, such as its target lists or its hit counters. */
	static Object field(GameScene game, String name) throws Exception {
		// getDeclaredField finds only fields declared on GameScene itself, and a renamed field
		// throws NoSuchFieldException.
		java.lang.reflect.Field field = GameScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(game);
	}

	static org.andengine.b.a.a_2 camera() {
		return net.allanex.android.games.se3.manager.SceneManager.getInstance().engine.getCamera();
	}

	/** A tap at a scene point, through the camera. */
	static void tapScene(float[] p) {
		// Screen point = scene point − camera centre + (240, 400). With the camera centred at
		// (240, 400), a scene point is tapped unchanged; with centre x 300, scene x 300 is tapped
		// at screen x 240.
		GameHost.tap(activity, p[0] - camera().getCenterX() + 240, p[1] - camera().getCenterY() + 400);
	}

	/** A live target that is up, waiting for one. */
	static Obstacle up(GameScene game) {
		// 200 polls of 0.05 s allow 10 s of game time for a target to come up.
		for (int i = 0; i < 200; i++) {
			List<Obstacle> up = upNow(game);
			if (!up.isEmpty())
				return up.get(0);
			GameHost.pass(0.05);
		}
		throw new AssertionError("no target came up");
	}

	/** The live targets that are up now. */
	static List<Obstacle> upNow(GameScene game) {
		List<Obstacle> up = new java.util.ArrayList<>();
		// A target counts only if it passes all three checks, so targets already shot or not in
		// the active list are skipped.
		for (Obstacle o : game.targets)
			if (o.activeObstacles.contains(o) && o.i() && !o.removed)
				up.add(o);
		return up;
	}

	/** Shoots a target's zone (again if the shot misses it) and returns the points of the hit alone: the score label
	 * in the hit's tick before the crosshair lands (after the 0.1 s timer) and after it (when the HUD updates). */
	static int points(GameScene game, int zone) {
		final Obstacle target = up(game);
		final int[] score = { -1, -1 };
		// The before tick records the score on every update until the target is removed, so it
		// keeps the score from the last update before the hit.
		org.andengine.b.b.a before = tick(() -> score[0] = target.removed ? score[0] : number(1));
		// The after tick records the score once, on the first update after removal, and leaves it
		// unchanged from then on. If no shot removes the target, it stays −1.
		org.andengine.b.b.a after = tick(() -> score[1] = target.removed && score[1] < 0 ? number(1) : score[1]);
		game.a(before);
		camera().n.a(after);
		for (int i = 0; i < 3 && !target.removed; i++)
			aim(target, zone);
		// Both ticks are unregistered, so they stop writing once this call returns.
		game.b(before);
		camera().n.b(after);
		// For example, a score of 120 before the hit and 240 after gives 120 points.
		return score[1] - score[0];
	}

	private static org.andengine.b.b.a tick(final Runnable r) {
		return new org.andengine.b.b.a() {
			public void a(float secondsElapsed) {
				r.run();
			}

			public void a() {
			}
		};
	}

	/** Aims at a target's zone (110 head, 111 centre, 0 its lower body), taps and lets the crosshair arrive. */
	/** Shoots a target that is up, trying another if the shot misses (a tap on the crosshair only calls it back). */
	static Obstacle shoot(GameScene game, int zone) {
		Obstacle target = null;
		// Up to three tries, each aimed at a target found afresh. The target returned may still be
		// up if all three missed, so callers check its removed flag.
		for (int i = 0; i < 3 && (target == null || !target.removed); i++)
			target = aim(up(game), zone);
		return target;
	}

	/** Head shots at every target up now; returns the hits. */
	static int shootAllUp(GameScene game) {
		int hits = 0;
		// The list is copied because hits change it during the loop.
		for (Obstacle target : new java.util.ArrayList<>(up(game).activeObstacles))
			hits += aim(target, 110).removed ? 1 : 0;
		return hits;
	}

	private static Obstacle aim(Obstacle target, int zone) {
		// Zone 0 aims at the target's own point, moved on y by 0.4 of its scaled s(): with s() 100
		// and scale 1, by 40. Other zones aim at the point of the child the zone selects.
		float[] c = zone == 0 ? target.w() : ((org.andengine.c.a_2) target.f(zone)).w();
		if (zone == 0)
			c[1] -= target.s() * target.getScale() * 0.4f;
		tapScene(c);
		// 0.25 s lets the crosshair reach the point and the shot land.
		GameHost.pass(0.25);
		return target;
	}

	/** HUD texts: 0 shots (by the crosshair), 1 score, 2 best, 3 multiplier, 4 coins, 5 mistakes. */
	static String text(int i) {
		List<String> t = GameHost.texts();
		// Past the end this returns null, which untilMistakes takes as the HUD being gone.
		return i < t.size() ? t.get(i) : null;
	}

	static int number(int i) {
		// Only the first line counts: "17\n…" gives 17.
		return Integer.parseInt(text(i).split("\n")[0]);
	}

	/** Lets game time pass until the mistakes label reads n/6 (targets get away) or the HUD is gone. */
	static void untilMistakes(String mistakes) {
		// 900 steps of 0.05 s allow at most 45 s of game time.
		for (int i = 0; i < 900 && text(5) != null && !text(5).equals(mistakes); i++)
			GameHost.pass(0.05);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String title() {
		return String.valueOf(shadowOf(dialog()).getTitle());
	}

	static String message() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	static void press(int which) {
		// The 0.1 s pass lets work posted by the click finish before the caller checks.
		dialog().getButton(which).performClick();
		GameHost.pass(0.1);
	}
}
