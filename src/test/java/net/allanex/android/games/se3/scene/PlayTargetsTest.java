package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.dialog;
import static net.allanex.android.games.se3.scene.PlayDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.lang.reflect.Field;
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
		Field field = GameScene.class.getDeclaredField("idleTargets");
		field.setAccessible(true);
		List<?> idle = (List<?>) field.get(game);
		Obstacle first = PlayDriver.up(game);
		List<Obstacle> up = first.reserve;
		float x = first.p();
		long cameUp = SystemClock.uptimeMillis(), moved = 0;
		int most = 0;
		while (!"1/6".equals(text(5))) {
			GameHost.pass(0.05);
			most = Math.max(most, up.size());
			if (moved == 0 && first.p() != x)
				moved = SystemClock.uptimeMillis();
		}
		assertTrue("most up " + most, most >= 5 && most <= 6);
		// it waited its speed (7 s), moved off for 3 s and got away: one mistake
		assertEquals(7, (moved - cameUp) / 1000.0, 0.1);
		assertEquals(3, (SystemClock.uptimeMillis() - moved) / 1000.0, 0.1);
		assertFalse(up.contains(first));
		GameHost.pass(0.6);
		assertFalse(first.i());
		assertFalse(idle.contains(first));
		GameHost.pass(1.5);
		assertTrue(idle.contains(first) || up.contains(first));

		PlayDriver.untilMistakes("5/6");
		assertEquals("5/6", text(5));
		assertNull(dialog());
		PlayDriver.untilMistakes("6/6");
		// the sixth mistake ends play at once: the HUD goes, the pass-card dialog shows
		assertNull(text(5));
		assertNotNull(dialog());
		assertTrue(dialog().isShowing());
		assertTrue(game.B());
	}
}
