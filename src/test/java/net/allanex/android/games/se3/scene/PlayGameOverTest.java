/*
 * Plays three rounds to six mistakes with four pass cards. The first continue costs 1 card and the
 * second costs 3. A continue resets the mistakes, hides the banner, and leaves up targets standing
 * to be shot. The third would cost 5, so the dialog offers quick match or an invite instead.
 * Declining shows "Game over", submits one leaderboard score, adds the hits to the saved stats and
 * coins, and unlocks two achievements. Its positive button returns to the menu with the banner
 * shown again.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.dialog;
import static net.allanex.android.games.se3.scene.PlayDriver.message;
import static net.allanex.android.games.se3.scene.PlayDriver.number;
import static net.allanex.android.games.se3.scene.PlayDriver.press;
import static net.allanex.android.games.se3.scene.PlayDriver.shoot;
import static net.allanex.android.games.se3.scene.PlayDriver.text;
import static net.allanex.android.games.se3.scene.PlayDriver.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.manager.StatsManager;

import com.google.android.gms.games.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGameOverTest {
	@Test
	public void continuesCostOneThreeFivePassCardsThenNoSubmitsThePlayAndMenuReturns() {
		// 497 shots and 499 head shots are saved, so a few hits cross 500. The saved best of
		// 100000 is more than this play scores.
		PlayDriver.saved("\"ksum\":4,\"csum\":100,\"best_score\":100000,\"target_shots\":497,\"head_shots\":499", true,
				true);
		GameScene game = PlayDriver.playAlone();
		int hits = 0;
		for (int zone : new int[] { 110, 110, 111, 0 })
			hits += shoot(game, zone).removed ? 1 : 0;
		// With 4 cards, round 0's title shows 3+1 = 4 and leaves 3. Round 1's shows 0+3 = 3 and
		// leaves 0.
		int[] cost = { 1, 3 }, left = { 3, 0 };
		for (int round = 0; round < 2; round++) {
			PlayDriver.untilMistakes("6/6");
			assertEquals("Available pass cards: " + (left[round] + cost[round]), title());
			// The cost appears in the message between spaces. The message is the assert's text, so
			// a failure shows it.
			assertTrue(message(), message().contains(" " + cost[round] + " "));
			press(DialogInterface.BUTTON_POSITIVE);
			assertEquals(left[round], StatsManager.getInstance().getKeysSum());
			assertEquals("0/6", text(5));
			assertFalse(game.B());
			assertEquals(View.GONE, PlayDriver.activity.getAdManager().adView.getVisibility());
			// targets that were up keep standing after a continue (their moves are cancelled) until shot
			int more = PlayDriver.shootAllUp(game);
			hits += more;
		}
		// the third continue would cost 5: too few cards, so quick match or an invitation is offered
		PlayDriver.untilMistakes("6/6");
		assertTrue(message(), message().startsWith("You don't have enough pass cards"));
		assertEquals("Quick match", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Invite a friend", dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		press(DialogInterface.BUTTON_NEGATIVE);
		// Declining closes the dialog, and after 0.7 s the "Game over" dialog takes its place.
		assertFalse(dialog().isShowing());
		GameHost.pass(0.7);
		assertEquals("Game over", title());
		assertTrue(dialog().isShowing());

		StatsManager stats = StatsManager.getInstance();
		assertEquals(1, FakeServer.scores("leaderboard_high_scores").size());
		// Every removed target shot in the rounds counts toward "target_shots".
		assertEquals(497 + hits, stats.getStat("target_shots"));
		// a moving target may take a head shot lower: the zones' counts and coins add up to the hits
		int heads = stats.getStat("head_shots") - 499, centres = stats.getStat("center_shots");
		assertTrue(heads >= 1 && centres >= 1 && heads + centres <= hits);
		// Each hit pays 4 coins for a head, 2 for a centre and 1 otherwise. For example, 6 hits
		// with 3 heads and 1 centre give 100+12+2+2 = 116.
		assertEquals(100 + 4 * heads + 2 * centres + (hits - heads - centres), stats.getCoinsSum());
		assertEquals(100000, stats.getBestScore());
		assertTrue(FakeServer.unlockedAchievements().containsAll(
				Arrays.asList("achievement_enemies_down_500", "achievement_very_precise")));

		press(DialogInterface.BUTTON_POSITIVE);
		GameHost.pass(0.1);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		// The menu shows the new coin sum, the 0 cards left and the best of 100000.
		assertTrue(GameHost.texts().containsAll(Arrays.asList("" + stats.getCoinsSum(), "0", "100000")));
		assertEquals(View.VISIBLE, PlayDriver.activity.getAdManager().adView.getVisibility());
	}
}
