/*
 * Drives the with-a-friend button through three outcomes on one activity. Signed out, it asks to
 * connect first; signed in, it opens the opponent picker, whose cancel creates no room and whose
 * result creates one. The players and auto-match bounds put into the picker's result are the
 * values the created room is checked against.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.games.FakeServer;
import com.google.android.gms.games.multiplayer.realtime.d;

import java.util.ArrayList;
import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.LogoScene;
import net.allanex.android.games.se3.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** "With a friend": signed out the connect dialog, signed in the select-opponents screen and a room with the chosen players. */
@RunWith(RobolectricTestRunner.class)
public class MatchInviteFriendTest {
	@Test
	public void chosenPlayersGetARoomAndTheWaitingRoomOpens() {
		// Makes the start's sign-in fail, so the menu is reached signed out and the first press
		// must ask to connect.
		FakeServer.failNextSignIn(4, false);
		MasterActivity activity = GameHost.startToMenu();
		press(activity, WITH_FRIEND);
		assertEquals("Game services needed", shadowOf(dialog()).getTitle());
		// Confirming the dialog signs in, so the next press goes straight to the picker instead of
		// the dialog.
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.getGameHelper().isConnected());

		press(activity, WITH_FRIEND);
		IntentForResult select = screen(activity);
		assertEquals(10000, select.requestCode);
		assertEquals(FakeServer.ACTION_SELECT_OPPONENTS, select.intent.getAction());
		answer(activity, select, Activity.RESULT_CANCELED, null);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(null, FakeServer.room());

		press(activity, WITH_FRIEND);
		select = screen(activity);
		// One invited id plus auto-match bounds of 1 and 1, so the room should hold one invited
		// and one auto-matched opponent.
		Intent chosen = new Intent().putStringArrayListExtra("players", new ArrayList<>(Arrays.asList("player-b")))
				.putExtra("min_automatch_players", 1).putExtra("max_automatch_players", 1);
		answer(activity, select, Activity.RESULT_OK, chosen);
		assertTrue(GameHost.scene() instanceof LogoScene);
		d room = FakeServer.room();
		assertEquals(FakeServer.INVITED, room.member("player-b").b());
		assertEquals(1, room.autoMatchCriteria.getInt("max_automatch_players"));
		IntentForResult waitingRoom = screen(activity);
		assertEquals(10002, waitingRoom.requestCode);
		// The waiting room must be opened for exactly the room just created, matched through the
		// room-id extra.
		assertEquals(room.b(), waitingRoom.intent.getStringExtra(FakeServer.EXTRA_ROOM_ID));
	}
}
