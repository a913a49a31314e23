/*
 * Checks the main menu's achievements and leaderboard buttons against the fake games server. While
 * signed in, each tap starts the matching games screen for a result. After that screen returns the
 * sign-out result, each tap starts no screen and instead begins a sign-in that has connected 0.1 s
 * later. The activity's ShadowActivity records started intents in order, so each
 * getNextStartedActivityForResult call consumes one of them.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuAchievementsTest {
	@Test
	public void signedInTheScreensOpenSignedOutSignInStarts() {
		MasterActivity activity = GameHost.startToMenu();
		ShadowActivity screens = shadowOf(activity);
		assertTrue(activity.getGameHelper().isConnected());
		GameHost.tap(activity, 120, 730); // achievements
		ShadowActivity.IntentForResult started = screens.getNextStartedActivityForResult();
		assertEquals(FakeServer.ACTION_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(5001, started.requestCode);
		GameHost.tap(activity, 120, 630); // leaderboard
		started = screens.getNextStartedActivityForResult();
		assertEquals(FakeServer.ACTION_LEADERBOARD, started.intent.getAction());
		// The leaderboard screen also carries the leaderboard id as an extra, so the screen opens
		// on the high-scores table.
		assertEquals("leaderboard_high_scores", started.intent.getStringExtra(FakeServer.EXTRA_LEADERBOARD_ID));
		assertEquals(5001, started.requestCode);

		// Both rounds reuse the leaderboard intent as the returned data. Each receiveResult signs
		// the helper out, and GameHost.pass lets the sign-in begun by the tap finish, so the
		// second round starts signed in again.
		for (float y : new float[] { 730, 630 }) {
			screens.receiveResult(started.intent, 10001, null); // signed out in the games screen
			assertFalse(activity.getGameHelper().isConnected());
			GameHost.tap(activity, 120, y);
			// Null proves a signed-out tap opens no screen and leaves the work to the sign-in.
			assertNull(screens.getNextStartedActivityForResult());
			GameHost.pass(0.1);
			assertTrue(activity.getGameHelper().isConnected());
		}
	}
}
