/*
 * Runs three rooms on one activity: a host that leaves before the start, a match that never
 * starts, and a host left alone. The 10 s timeout is measured from entering the match, so at 9 s
 * the scene is still the match and at 10 s it is the menu.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No start within 10 s, or the host's 117 before the start: the room is left, the menu and the quick-match-or-
 *  invite dialog show (for the 117, the one saying the others already started). A host whose opponents all left starts alone and stays. */
@RunWith(RobolectricTestRunner.class)
public class MatchTimeoutTest {
	@Test
	public void noStartWithinTenSecondsOrTheHostsLeaveEndsTheMatch() {
		MasterActivity activity = GameHost.startToMenu();
		String offer = activity.getString(R.string.quick_match_or_invite_message);
		quickMatchWith(activity, "p-a");
		FakeServer.message("p-a", (byte) 117, (byte) 0);
		GameHost.pass(0.5);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(null, FakeServer.room());
		assertEquals(activity.getString(R.string.other_players_already_started_game), dialogText());

		// The dialog's positive button starts a new quick match, and its waiting room is answered
		// with OK.
		click(DialogInterface.BUTTON_POSITIVE);
		FakeServer.join("p-a", "Ann");
		FakeServer.connect("p-a");
		answer(activity, screen(activity), android.app.Activity.RESULT_OK, null);
		GameHost.pass(9);
		assertTrue(GameHost.scene() instanceof MultiplayerScene);
		GameHost.pass(1);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(null, FakeServer.room());
		assertTrue(dialog().isShowing());
		assertEquals(offer, dialogText());

		quickMatchWith(activity, "p-z");
		FakeServer.leave("p-z");
		// With its only opponent gone, the host starts alone; 12 s is past the timeout, yet the
		// scene stays and targets are placed.
		GameHost.pass(12);
		assertTrue(GameHost.scene() instanceof MultiplayerScene);
		assertFalse(targets().isEmpty());
	}
}
