/*
 * Checks the pass-cards dialog's quick match and invite buttons when the start's sign-in has
 * failed. Quick match first shows a "Game services needed" dialog, and its positive button
 * connects. Once connected, invite starts the opponent picker for a result, and quick match
 * creates a fake room and leaves the menu for LogoScene. The passCards helper taps the menu
 * button, checks that the dialog shown is the pass-cards one, and presses the given button.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPassCardsTest {
	/** Taps the pass cards button and presses a button of the dialog it shows. */
	private static void passCards(MasterActivity activity, int button) {
		GameHost.tap(activity, 415, 660);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// If the tap missed the button, the latest dialog would be an older one, and this title
		// check catches that.
		assertEquals("Pass cards", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		GameHost.pass(0.1);
	}

	@Test
	public void quickMatchAndInviteFriendSignedOutAskToConnect() {
		// Only the next sign-in fails, so the later sign-in from the connect dialog succeeds.
		FakeServer.failNextSignIn(7, false); // the start's sign-in fails
		MasterActivity activity = GameHost.startToMenu();
		assertFalse(activity.getGameHelper().isConnected());

		passCards(activity, AlertDialog.BUTTON_POSITIVE); // quick match
		AlertDialog connect = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game services needed", shadowOf(connect).getTitle().toString());
		connect.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHost.pass(0.1);
		assertTrue(activity.getGameHelper().isConnected());
		// The connect dialog is still the latest, so connecting showed no further dialog after it.
		assertSame(connect, ShadowAlertDialog.getLatestAlertDialog()); // no set-up problems to tell

		passCards(activity, AlertDialog.BUTTON_NEUTRAL); // invite friend
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FakeServer.ACTION_SELECT_OPPONENTS, started.intent.getAction());
		// The opponent picker uses request code 10000, not the 5001 of the achievements and
		// leaderboard screens.
		assertEquals(10000, started.requestCode);

		passCards(activity, AlertDialog.BUTTON_POSITIVE); // quick match
		// The extra 0.2 s gives room creation and the scene change time to finish before they are
		// checked.
		GameHost.pass(0.2);
		assertNotNull(FakeServer.room());
		assertTrue(GameHost.scene() instanceof LogoScene);
	}
}
