/*
 * Plays with sound and vibration off, using head shots to earn streaks until power-up icons appear
 * on the HUD, then uses each icon for its level-0 15 s. Double coins gives 8 coins for a head shot
 * instead of 4. Triple score sets the multiplier to "x 4". The hand grenade downs every target
 * that was up, for a few seconds. The ghost shooter hits targets while no shot is fired. Each
 * effect is checked as gone once its time ends. End times come from SystemClock, which
 * GameHost.pass advances with game time.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.number;
import static net.allanex.android.games.se3.scene.PlayDriver.shoot;
import static net.allanex.android.games.se3.scene.PlayDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.powerups.PowerUp;
import net.allanex.android.games.se3.sprite.Obstacle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayPowerUpsTest {
	/**
	 * Indices into the HUD's PowerUp icons in child order, matching their places from left to
	 * right.
	 */
	private static final int DOUBLE_COINS = 0, GHOST = 1, GRENADE = 2, TRIPLE = 3;
	private GameScene game;

	/** The four icons on the HUD, left to right at y 533: double coins, ghost shooter, hand grenade, triple score. */
	private boolean shown(int powerUp) {
		List<PowerUp> icons = new ArrayList<>();
		for (org.andengine.c.b_2 item : PlayDriver.camera().n.getChildren())
			if (item instanceof PowerUp)
				icons.add((PowerUp) item);
		// The icons are collected again on each call; an index past their count throws.
		return icons.get(powerUp).i();
	}

	/** Taps the icon; returns when its 15 s (level 0) are over. */
	private long use(int powerUp) {
		// Icons sit 96 apart: double coins at x 96, ghost 192, grenade 288, triple 384.
		GameHost.tap(PlayDriver.activity, 96 * (powerUp + 1), 533);
		assertFalse(shown(powerUp));
		// 15 s plus 100 ms, so the returned time is just past the power-up's end.
		return SystemClock.uptimeMillis() + 15100;
	}

	/** The coins of one head shot; a try whose shot also hits another target, or no head, is made again. */
	private int coinsOfAHeadShot() throws Exception {
		// Only tries 0 and 1 are checked; try 2 returns its result unchecked, so the loop always
		// ends.
		for (int i = 0;; i++) {
			// The waits before and after the shot let earlier hits' coins settle, so the
			// difference belongs to this shot alone.
			GameHost.pass(1.4);
			int coins = number(4), heads = count("headShots"), hits = count("targetsShot");
			shoot(game, 110);
			GameHost.pass(1.4);
			if (i == 2 || (count("headShots") == heads + 1 && count("targetsShot") == hits + 1))
				return number(4) - coins;
		}
	}

	private int count(String field) throws Exception {
		return (Integer) PlayDriver.field(game, field);
	}

	private void playUntil(long end) {
		while (SystemClock.uptimeMillis() < end)
			shoot(game, 110);
	}

	/** Targets the ghost shooter hits while the player holds fire. */
	private int ghostHits(double seconds) {
		List<Obstacle> hit = new ArrayList<>();
		for (Obstacle target : game.targets)
			if (target.removed)
				hit.add(target);
		int count = 0;
		for (int i = 0; i < seconds * 20; i++) {
			GameHost.pass(0.05);
			for (Obstacle target : game.targets)
				if (target.removed && !hit.contains(target)) {
					hit.add(target);
					count++;
				}
		}
		return count;
	}

	@Test
	public void streaksBringPowerUpsThatActForTheirTimeAndAreUndone() throws Exception {
		PlayDriver.saved("", false, false);
		game = PlayDriver.playAlone();
		int hits = 0;
		for (int i = 0; i < 30 && !shown(DOUBLE_COINS); i++)
			shoot(game, 110);
		long end = use(DOUBLE_COINS);
		assertEquals(8, coinsOfAHeadShot());
		// Playing until 1.5 s before the end, then waiting 1.4 s and 0.25 s, lands the measured
		// shot just after the 15 s, so it pays 4 coins again.
		playUntil(end - 1500);
		assertEquals(4, coinsOfAHeadShot());

		// At most 90 more shots are made while waiting for the ghost icon.
		while (!shown(GHOST) && hits++ < 90)
			shoot(game, 110);
		assertTrue(shown(GRENADE) && shown(TRIPLE));

		end = use(TRIPLE);
		assertEquals("x 4", text(3));
		PlayDriver.shootAllUp(game);
		Obstacle target = PlayDriver.up(game);
		// For example, if V were 0.5, 1/0.5 × 30 × 4 = 240 points, with 4 as the tripled
		// multiplier.
		assertEquals((int) (1.0f / (Float) target.V * 30 * 4), PlayDriver.points(game, 110));
		playUntil(end);
		assertEquals("x 1", text(3));

		List<Obstacle> up = new ArrayList<>(PlayDriver.up(game).activeObstacles);
		int score = number(1);
		use(GRENADE);
		GameHost.pass(0.05);
		// Level 0 gives 60 points per target. Each target that was up should add 60, and 0 to 2
		// points more are allowed.
		int gained = number(1) - score - up.size() * 60;
		assertTrue("gained " + gained, gained >= 0 && gained <= 2);
		// every target that was up is down (one hit earlier may come back and up meanwhile)
		for (Obstacle each : up)
			assertFalse(target.activeObstacles.contains(each));
		GameHost.pass(0.6);
		for (Obstacle each : up)
			assertFalse(each.i());
		GameHost.pass(2.2);
		for (Obstacle each : up)
			assertFalse(each.i());
		GameHost.pass(3);
		// After about 5.8 s the targets come up again.
		assertTrue(target.activeObstacles.size() > 0);

		end = use(GHOST);
		// In 2.5 s the ghost shooter alone takes down at least two targets.
		assertTrue(ghostHits(2.5) >= 2);
		playUntil(end);
		PlayDriver.up(game);
		// After its end, no target falls without a shot, even with one up.
		assertEquals(0, ghostHits(2));
		// sound and vibration are off in the settings
		Vibrator vibrator = (Vibrator) PlayDriver.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
	}
}
