/*
 * Walks the menu's back-key sequence. The first back shows the exit ad and a rating dialog, and
 * every later back shows a new rating dialog until the player rates. After that, back shows the
 * exit dialog instead. Rating sets "already_rated" in the activity prefs and opens the store page
 * built from the package name. Choosing "later" stores nothing and starts nothing. The back and
 * press helpers pair a key or click with a read of the latest dialog or a short wait.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppAd;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuBackKeyTest {
	/** Presses back on the menu and returns the dialog it shows. */
	private static AlertDialog back(MasterActivity activity) {
		GameHost.back(activity);
		// If back showed no dialog, this returns the earlier one, which is why the test checks
		// identity with assertNotSame.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The click runs its listener at once, and the 0.1 s pass lets work it posts, such as
		// starting an activity, finish before the asserts.
		GameHost.pass(0.1);
	}

	@Test
	public void exitAdOnceThenRatingUntilRatedThenExitDialog() {
		MasterActivity activity = GameHost.startToMenu();
		AlertDialog rating = back(activity);
		// The same count of 1 is checked again after the third back, so the exit ad shows only on
		// the first back of the run.
		assertEquals(1, StartAppAd.exitShownCount());
		assertEquals(activity.getString(R.string.rate_title), shadowOf(rating).getTitle().toString());
		press(rating, AlertDialog.BUTTON_NEGATIVE); // later
		assertFalse(activity.prefs.getBoolean("already_rated", false));
		assertNull(shadowOf(activity).getNextStartedActivity());

		AlertDialog again = back(activity);
		// A fresh dialog each time shows that "later" does not just leave the old one open for
		// reuse.
		assertNotSame(rating, again);
		assertEquals(activity.getString(R.string.rate_title), shadowOf(again).getTitle().toString());
		press(again, AlertDialog.BUTTON_POSITIVE); // rate now
		assertTrue(activity.prefs.getBoolean("already_rated", false));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

		AlertDialog exit = back(activity);
		// Still 1 after rating, so reaching the exit dialog shows no second exit ad.
		assertEquals(1, StartAppAd.exitShownCount());
		assertEquals(activity.getString(R.string.exit_dialog), shadowOf(exit).getMessage().toString());
		assertEquals("Yes", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		press(exit, AlertDialog.BUTTON_NEUTRAL); // more games (Yes would end the process)
		assertEquals("market://search?q=pub:Example Studio", shadowOf(activity).getNextStartedActivity().getDataString());
		// The exit dialog has to be shown again because the neutral press above closed it.
		exit = back(activity);
		press(exit, AlertDialog.BUTTON_NEGATIVE); // no
		assertFalse(exit.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// "No" only dismisses: nothing is started and the menu scene stays current.
		assertTrue(GameHost.scene() instanceof MainMenuScene);
	}
}
