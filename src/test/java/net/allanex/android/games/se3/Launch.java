/*
 * Prints, rather than asserts, the active scene's class right after start and again after 3.5 s,
 * followed by every visible text GameHost.texts finds. The output shows the switch from splash to
 * menu.
 */
package net.allanex.android.games.se3;

import net.allanex.android.games.se3.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the game as a device would, lets the splash pass and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		GameHost.start();
		System.out.println("On screen: " + SceneManager.getInstance().activeScene.getClass().getSimpleName());
		GameHost.pass(3.5);
		System.out.println("On screen: " + SceneManager.getInstance().activeScene.getClass().getSimpleName());
		for (String text : GameHost.texts())
			System.out.println("  " + text);
	}
}
