/*
 * Runs three starts on one activity, each ended by the 10 s start timeout returning to the menu
 * before the next. They are a peer whose host has already joined, a host whose room still has an
 * invited player, and a peer started by the host's message. Host choice compares participant ids
 * as strings, so the lowest id hosts.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.FakeServer;

import java.util.ArrayList;
import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.MultiplayerScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The waiting room's OK starts the match: room data taken, host = lowest connected id, 0x79 to joined peers when
 *  someone has not joined; a peer's 0x79 starts here too. */
@RunWith(RobolectricTestRunner.class)
public class MatchStartTest {
	@Test
	public void startMessageAndHostChoice() {
		MasterActivity activity = GameHost.startToMenu();
		// The manager's fields are read directly to check the local id, the participant list and
		// the host choice.
		MultiplayerManager manager = activity.getGameHelper().getGamesHelper();
		// a peer with a lower id hosts; everyone joined, so no 0x79
		quickMatchWith(activity, "p-a");
		assertTrue(GameHost.scene() instanceof MultiplayerScene);
		assertEquals("p-me", manager.localParticipantId);
		assertEquals(2, manager.participants.size());
		assertFalse(manager.isHost);
		assertFalse(sent("p-a").contains("[121, 0]"));
		// the message layout: opcode, then each int's low byte
		manager.sendToParticipants(true, (byte) 5, 300, -1, 7);
		assertEquals("[5, 44, -1, 7]", sent("p-a").get(sent("p-a").size() - 1));
		GameHost.pass(10.5); // no start from the host: back to the menu

		// two invited, one joined: the OK sends 0x79 to the joined one; "p-me" < "player-b" hosts
		press(activity, WITH_FRIEND);
		answer(activity, screen(activity), Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("players", new ArrayList<>(Arrays.asList("player-b", "player-c"))));
		// "p-me" sorts before "player-b" because '-' (45) comes before 'l' (108), so here the
		// local player hosts.
		IntentForResult waitingRoom = screen(activity);
		FakeServer.join("player-b", "Bee");
		FakeServer.connect("player-b");
		// player-c was invited but never joined, and that is why the OK sends 0x79 to the joined
		// player-b.
		answer(activity, waitingRoom, Activity.RESULT_OK, new Intent());
		assertTrue(sent("player-b").contains("[121, 0]"));
		assertTrue(manager.isHost);
		GameHost.pass(10.5); // player-b never reports ready: back to the menu

		// as a peer: the host's 0x79 starts the match; the room's later OK starts nothing more
		press(activity, QUICK_MATCH);
		waitingRoom = screen(activity);
		FakeServer.join("p-a", "Ann");
		FakeServer.connect("p-a");
		FakeServer.message("p-a", (byte) 0x79, (byte) 0);
		GameHost.pass(0.5);
		Object started = GameHost.scene();
		assertTrue(started instanceof MultiplayerScene);
		// Answering the waiting room after the match has already started must not replace the
		// scene.
		answer(activity, waitingRoom, Activity.RESULT_OK, new Intent());
		assertSame(started, GameHost.scene());
	}
}
