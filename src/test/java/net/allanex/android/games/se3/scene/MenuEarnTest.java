/*
 * Checks the menu's "Earn" button. When a video is cached, a press and release at its place plays
 * a video whose completion adds one pass card to the saved "ksum" stat and updates the menu's card
 * label. Completion also hides the button until, a moment later, the next video is cached and it
 * shows again. MenuShopTest.saveStats sets the starting card count before the activity starts.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.StatsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuEarnTest {
	/** The pass-card label on the menu follows the coin label. */
	private static String passCardLabel() {
		// This relies on the menu's text order: for example, with texts "Achievements", coins,
		// cards, the label two places on is the card count, "4" after this test's reward.
		return GameHost.texts().get(GameHost.texts().indexOf("Achievements") + 2);
	}

	@Test
	public void watchedVideoGivesAPassCardAndTheNextOneIsCached() {
		// Starting from 3 cards makes the reward visible as an exact 3 to 4 change.
		MenuShopTest.saveStats("\"ksum\":3");
		MasterActivity activity = GameHost.startToMenu();
		assertTrue(GameHost.texts().contains("Earn")); // a video is cached
		// Down and up are sent without GameHost.pass, so the video's callbacks can be driven one
		// looper task at a time below.
		GameHost.touch(activity, 415, 550, MotionEvent.ACTION_DOWN);
		GameHost.touch(activity, 415, 550, MotionEvent.ACTION_UP);
		// The loop stops once the count changes, or after 10 tasks, so a video that never
		// completes fails the assert below instead of hanging.
		for (int i = 0; i < 10 && StatsManager.getInstance().getKeysSum() == 3; i++)
			shadowOf(Looper.getMainLooper()).runOneTask(); // until the video is watched
		assertEquals(4, StatsManager.getInstance().getKeysSum());
		assertEquals("4", passCardLabel());
		assertFalse(GameHost.texts().contains("Earn"));
		GameHost.pass(0.1);
		assertTrue(GameHost.texts().contains("Earn")); // the next one is cached
	}
}
