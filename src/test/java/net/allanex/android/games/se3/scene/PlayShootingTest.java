/*
 * Plays alone with a saved multiplier of 2 and checks shooting end to end: how the score grows,
 * the points, coins and vibration of hits in three zones, the shot count running down to its "R"
 * mark and refilling, and the coins of two quick hits meeting at one spot. GameHost.pass moves
 * game time on, so each check after it reads the state that much later. HUD values are read by
 * index through text and number: 0 is the shots left, 1 the score, 3 the multiplier and 4 the
 * coins.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.number;
import static net.allanex.android.games.se3.scene.PlayDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.sprite.Obstacle;
import net.allanex.android.games.se3.sprite.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayShootingTest {
	@Test
	public void shotsScoreByZoneMultiplierAndDistanceGiveCoinsAndRefillAfterTheLast() {
		PlayDriver.saved("\"m_multi\":2", true, true);
		GameScene game = PlayDriver.playAlone();
		assertEquals("2x", text(3));
		int score = number(1);
		GameHost.pass(1);
		int grown = number(1) - score;
		// Every gain is doubled at 2x, so the one-second gain must be even as well as between 18
		// and 22.
		assertTrue("grew " + grown, grown >= 18 && grown <= 22 && grown % 2 == 0);

		// The arrays line up by k: zone 110 pays base 30 and 4 coins, zone 111 pays 15 and 2, and
		// zone 0 pays 5 and 1.
		int[] zones = { 110, 111, 0 }, base = { 30, 15, 5 }, coins = { 4, 2, 1 };
		for (int k = 0; k < 3; k++) {
			int before = number(4);
			Obstacle target = PlayDriver.up(game);
			float distance = (Float) target.V;
			// Points are base / distance × multiplier, truncated by the int cast: at distance 0.5
			// in zone 110 this gives (int) (2 × 30 × 2) = 120.
			assertEquals((int) (1.0f / distance * base[k] * 2), PlayDriver.points(game, zones[k]));
			assertTrue(target.removed);
			assertEquals(0, target.getColor().green, 0);
			// The 1.4 s wait outlasts the 1 s coin flight, so number(4) already includes the new
			// coins.
			GameHost.pass(1.4);
			assertEquals(before + coins[k], number(4));
			assertFalse(target.i());
		}
		Vibrator vibrator = (Vibrator) PlayDriver.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(50, shadowOf(vibrator).getMilliseconds());

		// Three shots leave 14 of the 17 that the refill below restores.
		assertEquals("14", text(0));
		org.andengine.c.a_2 shots = (org.andengine.c.a_2) game.crosshair.getChildren().get(2);
		// The green of Color.GRAY is 0x88, so gray is about 0.533; the 0.01 delta absorbs
		// rounding.
		float gray = Color.green(Color.GRAY) / 255f;
		// a row of taps that starts on the side away from the crosshair (a tap on it only calls it back)
		boolean mirrored = game.crosshair.p() > 240;
		for (int left = 13; left >= 1; left--) {
			// Unmirrored, left 13 down to 1 taps x 385 down to 85; mirrored, it taps x 95 up to
			// 395.
			GameHost.tap(PlayDriver.activity, mirrored ? 420 - left * 25 : 60 + left * 25, 40);
			GameHost.pass(0.25);
			// Below 6 shots the count gains a second line "R" and the green of shots drops to 0:
			// left 5 reads "5\nR", and left 6 reads "6".
			assertEquals(left < 6 ? left + "\nR" : "" + left, text(0));
			assertEquals(left < 6 ? 0 : gray, shots.getColor().green, 0.01);
		}
		// The last shot at x 240 empties the count; 0.1 s later it reads 17 again and shots is
		// gray once more.
		GameHost.tap(PlayDriver.activity, 240, 40);
		GameHost.pass(0.1);
		assertEquals("17", text(0));
		assertEquals(gray, shots.getColor().green, 0.01);
		GameHost.tap(PlayDriver.activity, 200, 40);
		assertEquals("16", text(0));
		// A tap at y 380 does not shoot, so the count stays at 16.
		GameHost.tap(PlayDriver.activity, 200, 380);
		assertEquals("16", text(0));

		// two hits 0.25 s apart: the first hit's coins end their 1 s flight together at the coin box
		// (tried again while a target moves away from a shot)
		List<Obstacle> up = Collections.emptyList();
		int firstCoins = 0;
		for (int i = 0; i < 5 && (up.isEmpty() || !up.get(0).removed || !up.get(1).removed); i++) {
			// Waits until two targets are up and no coins are in flight, so the sum taken after
			// the first hit holds only that hit's coins.
			while ((up = PlayDriver.upNow(game)).size() < 2 || !coinsAt().isEmpty())
				GameHost.pass(0.05);
			PlayDriver.tapScene(((org.andengine.c.a_2) up.get(0).f(110)).w());
			GameHost.pass(0.25);
			// The sum is taken on every try, but only the last try's value reaches the asserts.
			firstCoins = coinsAt().values().stream().mapToInt(Integer::intValue).sum();
			PlayDriver.tapScene(((org.andengine.c.a_2) up.get(1).f(110)).w());
			// 1.05 s plus the 0.25 s gap puts the check 1.3 s after the first hit, past the 1 s
			// flight of its coins.
			GameHost.pass(1.05);
		}
		assertTrue(firstCoins > 0);
		// The fullest position holds exactly firstCoins, so all of the first hit's coins share one
		// spot.
		assertEquals(firstCoins, (int) Collections.max(coinsAt().values()));
	}

	/** Visible coins by position. */
	private static Map<String, Integer> coinsAt() {
		Map<String, Integer> coinsAt = new HashMap<>();
		for (Object child : PlayDriver.camera().n.getChildren())
			if (child instanceof Tile && ((Tile) child).i())
				coinsAt.merge(((Tile) child).p() + "," + ((Tile) child).q(), 1, Integer::sum);
		return coinsAt;
	}
}
