/*
 * Sends one activity through four ways a room can end before or during the match. Each time, the
 * fake server must hold no room and the menu must be showing. The dialog shown after a room
 * failure offers another quick match, and its positive button opens the next room.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.MainMenuScene;
import net.allanex.android.games.se3.scene.MultiplayerScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the waiting room, a room error and a lost room all end at the menu, without a room. */
@RunWith(RobolectricTestRunner.class)
public class MatchWaitingRoomTest {
	@Test
	public void leavingFailingOrLosingTheRoomReturnsToTheMenu() {
		MasterActivity activity = GameHost.startToMenu();
		// The next room creation fails, so quick match must launch no screen and stay on the menu.
		FakeServer.failNextRoom(6);
		press(activity, QUICK_MATCH);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(null, screen(activity));

		press(activity, QUICK_MATCH);
		FakeServer.join("p-z", "Zed");
		FakeServer.connect("p-z");
		// A result code other than OK (-1) or cancel (0) ends like a room failure: the room is
		// left, and the menu and the offer dialog show.
		answer(activity, screen(activity), 10005, null);
		assertEquals(null, FakeServer.room());
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(activity.getString(net.allanex.android.games.se3.R.string.quick_match_or_invite_message), dialogText());

		// The offer dialog's positive button starts a new quick match, whose waiting room is then
		// cancelled.
		click(DialogInterface.BUTTON_POSITIVE);
		FakeServer.join("p-z", "Zed");
		FakeServer.connect("p-z");
		answer(activity, screen(activity), android.app.Activity.RESULT_CANCELED, null);
		assertEquals(null, FakeServer.room());
		assertTrue(GameHost.scene() instanceof MainMenuScene);

		quickMatchWith(activity, "p-z");
		assertTrue(GameHost.scene() instanceof MultiplayerScene);
		// Losing the connection after the match has started also leaves the room and returns to
		// the menu.
		FakeServer.disconnectFromRoom();
		GameHost.pass(0.5);
		assertEquals(null, FakeServer.room());
		assertTrue(GameHost.scene() instanceof MainMenuScene);
	}
}
