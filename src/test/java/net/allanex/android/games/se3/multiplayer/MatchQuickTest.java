/*
 * Checks that a single press is enough for a quick match: no picker is shown, and the room request
 * already carries auto-match bounds of 1 and 1. With the local player, the room therefore holds
 * two. The next screen launched for result is the waiting room.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.FakeServer;
import com.google.android.gms.games.multiplayer.realtime.d;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.LogoScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Quick match": a room auto-matched with one opponent, the waiting scene, then the waiting room. */
@RunWith(RobolectricTestRunner.class)
public class MatchQuickTest {
	@Test
	public void quickMatchAsksForOneOpponentAndOpensTheWaitingRoom() {
		MasterActivity activity = GameHost.startToMenu();
		press(activity, QUICK_MATCH);
		// The logo scene is what the game shows while the room forms.
		assertTrue(GameHost.scene() instanceof LogoScene);
		d room = FakeServer.room();
		assertEquals(1, room.autoMatchCriteria.getInt("min_automatch_players"));
		assertEquals(1, room.autoMatchCriteria.getInt("max_automatch_players"));
		assertEquals(FakeServer.ACTION_WAITING_ROOM, screen(activity).intent.getAction());
	}
}
