/*
 * Hosts a quick match with two opponents and follows it from the first messages to shared hits.
 * The map message is sent right after 118 and sent again about every 2 s until all opponents are
 * ready. Local shots go out to the opponents and add to the score shown on screen.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.FakeServer;

import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's match: 118 on entering, the map (126) until both opponents report ready (125), then 124; shots send
 *  120/123/122 and score 150, 120, 80; an opponent's hit kills here and raises its box; a late 118 gets 117. */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayTest {
	@Test
	public void hostStartsWhenAllAreReadyAndHitsAreShared() {
		MasterActivity activity = GameHost.startToMenu();
		quickMatchWith(activity, "p-x", "p-y");
		List<String> toX = sent("p-x");
		assertEquals("[118, 0]", toX.get(0));
		assertTrue(toX.get(1), toX.get(1).matches("\\[126, [1-4]\\]"));
		GameHost.pass(2);
		// After 2 s the same map id is sent again, as the third message.
		assertEquals(toX.get(1), sent("p-x").get(2));

		FakeServer.message("p-x", (byte) 125, (byte) 0);
		GameHost.pass(0.1);
		// One ready opponent is not enough; 124 waits until p-y reports too.
		assertFalse(sent("p-x").contains("[124, 0]"));
		FakeServer.message("p-y", (byte) 125, (byte) 0);
		GameHost.pass(0.1);
		assertTrue(sent("p-x").contains("[124, 0]") && sent("p-y").contains("[124, 0]"));
		assertTrue(GameHost.texts().containsAll(List.of("Me", "X", "Y")));

		int[] points = { 150, 120, 80 };
		int[] hitbox = { 110, 111, 0 };
		String[] kind = { "\\[120, \\d+, 110\\]", "\\[120, \\d+, 111\\]", "\\[123, \\d+\\]" };
		int score = 0;
		// The shown score builds up as 150, then 270, then 350, each checked as a text on screen.
		for (int k = 0; k < 3; k++) {
			shoot(activity, hitbox[k], 1);
			List<String> now = sent("p-y");
			assertTrue(now.get(now.size() - 1), now.get(now.size() - 1).matches(kind[k]));
			score += points[k];
			assertTrue(GameHost.texts().contains("" + score));
		}
		// This tap's shot must go out as 122 with a zero byte.
		GameHost.tap(activity, 470, 360);
		GameHost.pass(0.3);
		List<String> now = sent("p-y");
		assertEquals("[122, 0]", now.get(now.size() - 1));

		// Opponent shots use the same points: X's 123 raises its box by 80 and Y's hit on 111
		// raises its box by 120.
		FakeServer.message("p-x", (byte) 123, (byte) 10);
		FakeServer.message("p-y", (byte) 120, (byte) 11, (byte) 111);
		GameHost.pass(0.1);
		assertTrue(GameHost.texts().containsAll(List.of("80", "120")));

		// A 118 arriving after the start is answered with 117 at once, without a pass.
		FakeServer.message("p-x", (byte) 118, (byte) 0);
		assertEquals("[117, 0]", sent("p-x").get(sent("p-x").size() - 1));
	}
}
