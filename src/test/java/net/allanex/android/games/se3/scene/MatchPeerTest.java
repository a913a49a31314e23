/*
 * Plays three matches on one activity, each closed through the result dialog's positive button. As
 * a peer, map messages (126) are filtered to ids 1 to 5 and only the first valid one is used;
 * after it the peer sends 125 and waits for 124. As a host, the start check runs about 2 s after
 * entering and counts only opponents still in the room.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.android.gms.games.FakeServer;

import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A peer takes the first map id in 1-5 only, reports its 15 targets (125), starts on 124; a loss with 6 head
 *  shots pays 250 + 6 x 15 coins and 1 pass card. Then as host, the timed start shows the remaining opponent, and
 *  waits for every opponent still there when a ready one leaves. */
@RunWith(RobolectricTestRunner.class)
public class MatchPeerTest {
	@Test
	public void peerTakesTheFirstValidMapAndStartsOn124() {
		MasterActivity activity = GameHost.startToMenu();
		quickMatchWith(activity, "p-a");
		// 9 and 0 are outside 1-5, so neither is taken and no 125 goes out, even after 2.5 s.
		FakeServer.message("p-a", (byte) 126, (byte) 9);
		FakeServer.message("p-a", (byte) 126, (byte) 0);
		GameHost.pass(2.5);
		assertFalse(sent("p-a").contains("[125, 0]"));
		FakeServer.message("p-a", (byte) 126, (byte) 2);
		GameHost.pass(0.1);
		assertTrue(sent("p-a").contains("[125, 0]"));
		// A later valid id is ignored: the first layout row keeps the value the accepted map gave
		// it, and no targets exist before 124.
		FakeServer.message("p-a", (byte) 126, (byte) 4);
		assertEquals(4.0276585f, LayoutCache.getInstance().yPositions[0], 0);
		assertTrue(targets().isEmpty());

		FakeServer.message("p-a", (byte) 124, (byte) 0);
		shoot(activity, 110, 6);
		for (int k = 0; k < 7; k++)
			FakeServer.message("p-a", (byte) 120, (byte) (10 + k), (byte) 110);
		GameHost.pass(60);
		// Loss pay: 250 + 6 × 15 = 340 coins, and one pass card, so ksum is 1.
		assertEquals(340, activity.stats.get("csum"));
		assertEquals(1, activity.stats.get("ksum"));
		assertEquals(0, activity.stats.get("mp_wins"));
		assertEquals("You lost. But you shot 6 targets in the head. Bonus: 90 coins. ", dialogText());

		// as host: one opponent ready, the other gone, so the 2 s check starts the match with the remaining box
		click(DialogInterface.BUTTON_POSITIVE);
		quickMatchWith(activity, "p-x", "p-y");
		FakeServer.message("p-x", (byte) 125, (byte) 0);
		FakeServer.leave("p-y");
		GameHost.pass(2.1);
		assertTrue(sent("p-x").contains("[124, 0]"));
		List<String> texts = GameHost.texts();
		// The text after the "X" label is the remaining opponent's box: it starts at 0 and shows
		// 120 after that opponent's hit on 111.
		assertEquals("0", texts.get(texts.indexOf("X") + 1));
		FakeServer.message("p-x", (byte) 120, (byte) 11, (byte) 111);
		GameHost.pass(0.1);
		texts = GameHost.texts();
		assertEquals("120", texts.get(texts.indexOf("X") + 1));

		// as host: a ready opponent leaves while another has not reported, so the start waits for that one
		GameHost.pass(60);
		click(DialogInterface.BUTTON_POSITIVE);
		quickMatchWith(activity, "p-u", "p-v", "p-w");
		FakeServer.message("p-u", (byte) 125, (byte) 0);
		FakeServer.message("p-v", (byte) 125, (byte) 0);
		FakeServer.leave("p-u");
		GameHost.pass(2.1);
		// p-v is ready but p-w has not reported, so the 2 s check does not start; p-w's 125 then
		// starts the match at once, with no extra pass.
		assertFalse(sent("p-w").contains("[124, 0]"));
		FakeServer.message("p-w", (byte) 125, (byte) 0);
		assertTrue(sent("p-w").contains("[124, 0]"));
	}
}
