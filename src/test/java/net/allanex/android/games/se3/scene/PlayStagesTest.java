/*
 * Plays alone through the first stage change and back to the menu. Ten hits keep the camera at
 * 240; the eleventh moves the camera, playfield and world to 720 and shortens every target's wait.
 * Six mistakes then end the run. The dialog's negative button leads to a new-high-score dialog
 * that names the best score, and its positive button opens MainMenuScene. A tap there starts a
 * fresh GameScene that reuses the loaded background textures and begins again from the first
 * stage.
 */
package net.allanex.android.games.se3.scene;

import static net.allanex.android.games.se3.scene.PlayDriver.camera;
import static net.allanex.android.games.se3.scene.PlayDriver.number;
import static net.allanex.android.games.se3.scene.PlayDriver.press;
import static net.allanex.android.games.se3.scene.PlayDriver.shoot;
import static net.allanex.android.games.se3.scene.PlayDriver.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.sprite.Obstacle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayStagesTest {
	@Test
	public void passingTenHitsMovesToTheNextStageAndTheMenuStillWorksAfterIt() {
		GameScene game = PlayDriver.playAlone();
		for (int hit = 1; hit <= 10; hit++)
			shoot(game, 110);
		GameHost.pass(1.1);
		// Ten hits do not yet pass the step, so the camera has not moved.
		assertEquals(240, camera().getCenterX(), 0);
		shoot(game, 110);
		GameHost.pass(1.3);
		// the eleventh hit passes scoreSteps[0] = 10: the playfield and camera moved on by 480, targets wait 1.5 s less
		assertEquals(720, camera().getCenterX(), 0);
		assertEquals(720, game.playfield.p(), 0);
		for (Obstacle target : game.targets)
			assertEquals(5.5f, target.moveDelay, 0);
		assertEquals(720, game.world.p(), 0);

		PlayDriver.untilMistakes("6/6");
		press(DialogInterface.BUTTON_NEGATIVE);
		GameHost.pass(0.7);
		assertEquals("New high score!", title());
		int best = StatsManager.getInstance().getBestScore();
		// The spaces around best make only the whole number match, not digits inside a longer
		// number.
		assertTrue(PlayDriver.message().contains(" " + best + " "));
		press(DialogInterface.BUTTON_POSITIVE);
		GameHost.pass(0.1);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		// The menu shows the same best score that the dialog reported.
		assertTrue(GameHost.texts().contains("" + best));

		// the menu over the moved camera still takes a tap on "Play alone"; the game's resources are not loaded again
		Object backgrounds = ResourceManager.getInstance().backgroundTextures;
		GameHost.tap(PlayDriver.activity, 240, 280);
		GameHost.pass(0.2);
		assertTrue(GameHost.scene() instanceof GameScene);
		assertNotSame(game, GameHost.scene());
		assertSame(backgrounds, ResourceManager.getInstance().backgroundTextures);
		// The camera is back at 240 and the mistakes read 0/6, so the new game starts over from
		// the first stage.
		assertEquals(240, camera().getCenterX(), 0);
		assertEquals("0/6", PlayDriver.text(5));
		// number(1) below 20 shows the new game's score did not carry over from the last run.
		assertTrue(number(1) < 20);
	}
}
