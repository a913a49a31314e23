/*
 * Plays alone and follows the targets' cycle. One target is shot just after it starts to move,
 * while a second is left to wait out its delay, move off and cost the first mistake. Timings come
 * from SystemClock.uptimeMillis, sampled every 0.05 s of GameHost.pass, so each one can be off by
 * up to one step. The shared list hit.activeObstacles, together with the scene's private
 * idleTargets read by reflection, shows where each target is. Mistakes are then driven to 5/6,
 * where play goes on, and to 6/6, where it ends with the dialog.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.dialog;
import static net.allanex.android.games.se3.scene.PlayDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.sprite.Obstacle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTargetsTest {
	@Test
	public void targetsComeUpWaitMoveOffCountAMistakeAndReturnUntilTheSixthEndsPlay() throws Exception {
		GameScene game = PlayDriver.playAlone();
		List<?> idle = (List<?>) PlayDriver.field(game, "idleTargets");
		Obstacle hit = PlayDriver.up(game), first = null;
		List<Obstacle> up = hit.activeObstacles;
		// first is the first target other than hit to join the up list; cameUp is taken at most
		// 0.05 s after that, within the 0.1 s tolerance below.
		while (first == null) {
			GameHost.pass(0.05);
			for (Obstacle o : up)
				first = o != hit ? o : first;
		}
		float x = first.p();
		long cameUp = SystemClock.uptimeMillis(), moved = 0;
		// the target up before it is shot right after it starts moving, where the crosshair lands 0.2 s later
		float from = hit.p();
		while (hit.p() == from)
			GameHost.pass(0.05);
		float[] aim = ((org.andengine.c.a_2) hit.f(111)).w();
		// The aim leads the target by 500 / 3 × 0.2 ≈ 33.3 in the direction it moved.
		aim[0] += Math.signum(hit.p() - from) * 500 / 3f * 0.2f;
		PlayDriver.tapScene(aim);
		long shot = SystemClock.uptimeMillis();
		GameHost.pass(0.8);
		assertTrue(hit.removed);
		assertFalse(hit.i());
		float down = hit.p();
		int most = 0;
		// most keeps the largest number of targets up at once while the loop waits for the first
		// mistake.
		while (!"1/6".equals(text(5))) {
			GameHost.pass(0.05);
			most = Math.max(most, up.size());
			// moved is set only once, at the first step where first.p() leaves x.
			if (moved == 0 && first.p() != x)
				moved = SystemClock.uptimeMillis();
		}
		assertTrue("most up " + most, most >= 5 && most <= 6);
		// the shot target's move ended with the shot: no mistake 3 s later, and it stays (or came up) where it went down
		assertTrue(SystemClock.uptimeMillis() - shot > 3500);
		assertEquals(down, hit.p(), 0);
		// it waited its move delay (7 s), moved off for 3 s and got away: one mistake
		assertEquals(7, (moved - cameUp) / 1000.0, 0.1);
		assertEquals(3, (SystemClock.uptimeMillis() - moved) / 1000.0, 0.1);
		assertFalse(up.contains(first));
		// After 0.6 s more, first is in neither list; 1.5 s later it is back in one of them.
		GameHost.pass(0.6);
		assertFalse(first.i());
		assertFalse(idle.contains(first));
		GameHost.pass(1.5);
		assertTrue(idle.contains(first) || up.contains(first));

		PlayDriver.untilMistakes("5/6");
		assertEquals("5/6", text(5));
		// Five mistakes leave play running with no dialog.
		assertNull(dialog());
		PlayDriver.untilMistakes("6/6");
		// the sixth mistake ends play at once: the HUD goes, the pass-card dialog shows
		assertNull(text(5));
		assertNotNull(dialog());
		assertTrue(dialog().isShowing());
		assertTrue(game.B());
	}
}
