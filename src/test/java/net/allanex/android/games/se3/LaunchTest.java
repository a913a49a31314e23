/*
 * Pins the splash timing: the splash still shows at 2.5 s and the main menu at 3.5 s, so the
 * switch happens in between. It then checks that SceneManager's activeScene is the engine's scene
 * and that all five menu labels are among the visible texts.
 */
package net.allanex.android.games.se3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.allanex.android.games.se3.manager.SceneManager;
import net.allanex.android.games.se3.scene.MainMenuScene;
import net.allanex.android.games.se3.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashThenMainMenuAfterThreeSeconds() {
		GameHost.start();
		assertTrue(GameHost.scene() instanceof SplashScene);
		GameHost.pass(2.5);
		assertTrue(GameHost.scene() instanceof SplashScene);
		GameHost.pass(1);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(GameHost.scene(), SceneManager.getInstance().activeScene);
		List<String> texts = GameHost.texts();
		// The whole texts list goes into the failure message, so a missing label shows what was
		// found instead.
		for (String label : new String[] { "Play alone", "With a friend", "Quick match", "Invitations", "Achievements" })
			assertTrue(label + " in " + texts, texts.contains(label));
	}
}
