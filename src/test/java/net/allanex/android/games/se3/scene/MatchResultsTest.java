/*
 * Plays a whole match as host against one opponent and checks what the 60 s end pays and records.
 * The stats are seeded with 100 played matches before the activity starts, so this one match can
 * reach the played-match achievements.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import com.google.android.gms.games.FakeServer;

import java.util.List;
import java.util.Set;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.constants.GameKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 60 s after entering: a win with 6 head shots pays 1000 + 6 x 20 coins and 2 + 1 pass cards, counts the win
 *  (leaderboard, winner achievement) and the played match (50 and 100 achievements); the room is left and the
 *  result dialog follows; the back key then leaves to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MatchResultsTest {
	@Test
	public void winWithHeadShotsPaysAndShowsTheResult() {
		// Stats are stored as JSON under the level-stats key in the activity's preferences; only
		// mp_played is set here.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity", Context.MODE_PRIVATE).edit()
				.putString(GameKey.CONST_LEVEL_STATS.value, "{\"version\":\"1.1\",\"values\":{\"mp_played\":100}}").commit();
		MasterActivity activity = GameHost.startToMenu();
		quickMatchWith(activity, "p-z");
		FakeServer.message("p-z", (byte) 125, (byte) 0);
		shoot(activity, 110, 6);
		// The opponent's single hit scores 150, against 6 × 150 = 900 for the local head shots, so
		// the local player wins.
		FakeServer.message("p-z", (byte) 120, (byte) 12, (byte) 110);
		GameHost.pass(61);

		// Win pay: 1000 + 6 × 20 = 1120 coins, and 2 + 1 = 3 pass cards.
		assertEquals(1120, activity.stats.get("csum"));
		assertEquals(3, activity.stats.get("ksum"));
		assertEquals(1, activity.stats.get("mp_wins"));
		assertEquals(6, activity.stats.get("head_shots"));
		assertEquals(List.of(1L), FakeServer.scores("leaderboard_match_wins"));
		assertTrue(FakeServer.unlockedAchievements().containsAll(Set.of("achievement_multiplayer_winner",
				"achievement_multiplayer_warrior", "achievement_multiplayer_veteran")));
		assertEquals(null, FakeServer.room());
		assertEquals("You won! You shot 6 targets in the head. Bonus: 120 coins. 1 pass card too!", dialogText());
		// The result dialog shows over the match scene, and the back key is what leaves it.
		assertTrue(GameHost.scene() instanceof MultiplayerScene);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHost.pass(0.5);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
	}
}
