/*
 * Checks "Play alone". With the banner visible, a press on the button leads through an
 * interstitial to the game scene. The scene manager then holds that scene, game assets are loaded,
 * the banner is gone, and the HUD shows its starting texts. Ad loads are set to fail first, so a
 * load failing in the background must not start a second game.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayAloneTest {
	@Test
	public void playAloneShowsTheGameAdThenTheGameWithoutBanner() {
		MasterActivity activity = GameHost.startToMenu();
		assertEquals(View.VISIBLE, activity.getAdManager().adView.getVisibility());
		// the next ad's load fails in the background: that starts no second game
		com.google.android.gms.ads.h.failLoads(3);
		GameHost.touch(activity, 240, 280, MotionEvent.ACTION_DOWN);
		GameHost.touch(activity, 240, 280, MotionEvent.ACTION_UP);
		// The looper runs one task at a time until the scene changes, so the state right after the
		// switch is checked. The loop has no limit if the game never starts.
		while (!(GameHost.scene() instanceof GameScene))
			shadowOf(Looper.getMainLooper()).runOneTask();
		org.andengine.c.c.e game = GameHost.scene();
		// the interstitial showed and closed, and its close ran the pending action
		assertEquals(1, com.google.android.gms.ads.h.shownCount());
		assertEquals(156, activity.pendingAction);
		GameHost.pass(0.2);
		// The same scene 0.2 s later shows that the failed ad loads started no second game.
		assertSame(game, GameHost.scene());
		assertSame(GameHost.scene(), SceneManager.getInstance().activeScene);
		assertTrue(ResourceManager.getInstance().gameAssetsLoaded);
		assertEquals(View.GONE, activity.getAdManager().adView.getVisibility());
		// These follow PlayDriver.text's order: best, multiplier, coins, mistakes.
		assertEquals(Arrays.asList("Best: 0", "1x", "0", "0/6"), GameHost.texts().subList(2, 6));
		// Index 0 is the shots text, 17 at the start of a game.
		assertEquals("17", GameHost.texts().get(0));
	}
}
