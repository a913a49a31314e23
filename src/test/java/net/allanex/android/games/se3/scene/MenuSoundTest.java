/*
 * Checks the menu's sound and vibration toggles. Each is a pair of buttons in one place: the
 * current one at full size and the other at scale 0. A tap writes the flipped setting to the prefs
 * at once and swaps the pair within 0.7 s. The game then follows the setting: with vibration
 * turned on, a shot vibrates for 50 ms. Vibration is saved as off before the start to show that
 * the menu reads the saved setting.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {
	/**
	 * These are the ids that button() matches against the scene's children; each ON and OFF pair
	 * shares one place on the menu.
	 */
	private static final int SOUND_ON = 164, SOUND_OFF = 165, VIBRATION_ON = 166, VIBRATION_OFF = 167;

	private static org.andengine.c.a_2 button(int id) {
		for (org.andengine.c.b_2 child : ((org.andengine.c.a_2) GameHost.scene().b()).getChildren())
			if (child instanceof org.andengine.c.c.b.b.a_2 && ((org.andengine.c.c.b.b.a_2) child).a() == id)
				return (org.andengine.c.a_2) child;
		// A missing id fails here with the id in the message, not later as a null.
		throw new AssertionError("no button " + id);
	}

	/** The first button is shown at full size, the second (same place) folded away. */
	private static void shows(int shown, int folded) {
		assertTrue(button(shown).i());
		// The scales are floats, so they are compared within 0.001.
		assertEquals(1, button(shown).getScale(), 0.001);
		assertEquals(0, button(folded).getScale(), 0.001);
	}

	@Test
	public void togglesSwapSaveAndTheGameFollowsThem() {
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity", Context.MODE_PRIVATE)
				.edit().putBoolean("vibration", false).commit(); // turned off on an earlier start
		MasterActivity activity = GameHost.startToMenu();
		shows(SOUND_ON, SOUND_OFF);
		shows(VIBRATION_OFF, VIBRATION_ON);

		GameHost.tap(activity, 110, 50); // sound
		assertFalse(activity.prefs.getBoolean("sound", true));
		// 0.7 s lets the swap animation finish before the scales are checked.
		GameHost.pass(0.7);
		shows(SOUND_OFF, SOUND_ON);
		GameHost.tap(activity, 370, 50); // vibration
		// The tap turns on vibration, which was saved as off.
		assertTrue(activity.prefs.getBoolean("vibration", false));
		GameHost.pass(0.7);
		shows(VIBRATION_ON, VIBRATION_OFF);

		GameHost.tap(activity, 240, 280); // play alone
		GameHost.pass(1);
		assertTrue(GameHost.scene() instanceof GameScene);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// No vibration before the first shot, so entering the game vibrates nothing.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		GameHost.tap(activity, 240, 300); // a shot
		// The Vibrator shadow reports the last requested duration, 50 ms for a shot.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
	}
}
