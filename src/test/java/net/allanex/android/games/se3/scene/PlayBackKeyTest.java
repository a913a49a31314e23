/*
 * Checks that back on the game-over scene returns to the main menu and resets the camera. The game
 * starts with every ad failing and runs until six mistakes. The neutral button of the dialog that
 * then appears starts the opponent picker, and the scene's B() reports true. A back key sent
 * straight to the activity then leads to the menu within 0.2 s.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;

import net.allanex.android.games.se3.GameHost;

import com.google.android.gms.games.FakeServer;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayBackKeyTest {
	@Test
	public void backOnTheGameOverSceneReturnsToTheMainMenu() {
		// no ad fills: the failed game ad starts the game all the same
		com.google.android.gms.ads.h.failLoads(3);
		StartAppAd.failAds(true);
		GameScene game = PlayDriver.playAlone();
		// Neither ad network showed anything, yet playAlone still reached the game scene.
		assertEquals(0, com.google.android.gms.ads.h.shownCount() + StartAppAd.shownCount());

		PlayDriver.untilMistakes("6/6");
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(FakeServer.ACTION_SELECT_OPPONENTS,
				shadowOf(PlayDriver.activity).getNextStartedActivityForResult().intent.getAction());
		assertTrue(game.B());
		// onKeyDown is called directly with a down event, as the platform would deliver the key.
		PlayDriver.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHost.pass(0.2);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		// 240 is the screen-centre x that tapScene adds back, so the camera is centred on the menu
		// again.
		assertEquals(240, PlayDriver.camera().getCenterX(), 0);
		assertNull(PlayDriver.camera().n);
		// "Play alone" among the texts shows the menu is drawn again.
		assertTrue(GameHost.texts().contains("Play alone"));
	}
}
