/*
 * Checks how the activity handles results of the sign-in resolution it launches with request 9001.
 * Each failure code shows its own message and leaves the player signed out, while OK connects and
 * registers the invitation listener. A 10001 result on request 5001 signs out. A resolution that
 * cannot be launched falls back to trying sign-in again.
 */
package net.allanex.android.games.se3.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInResultTest {
	@Test
	public void resolutionResultsConnectOrTellWhyAndReconnectRequiredSignsOut() {
		FakeServer.failNextSignIn(4, true); // the start's sign-in needs the player to sign in
		MasterActivity activity = GameHost.startToMenu();
		ShadowActivity shadow = shadowOf(activity);
		SignInManager helper = activity.getGameHelper();
		// A sign-in that needs resolution launches an intent sender, not an activity, so it is
		// read with getLastIntentSenderRequest.
		assertEquals(9001, shadow.getLastIntentSenderRequest().requestCode);
		assertTrue(helper.resolving);
		assertFalse(helper.isConnected());
		assertFalse(FakeServer.invitationListenerRegistered());

		int[] codes = { 10002, 10003, 10004, Activity.RESULT_CANCELED };
		int[] messages = { R.string.sign_in_failed, R.string.license_failed, R.string.app_misconfigured,
				R.string.signin_other_error };
		// codes and messages are parallel arrays: 10002, 10003, 10004 and cancel map in order to
		// the four message strings.
		for (int i = 0; i < codes.length; i++) {
			// Each result is checked against the latest dialog; the pass lets queued work run
			// before confirming the player is still signed out.
			shadow.callOnActivityResult(9001, codes[i], null);
			assertEquals(activity.getString(messages[i]),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			GameHost.pass(0.1);
			assertFalse(helper.isConnected());
		}

		shadow.callOnActivityResult(9001, Activity.RESULT_OK, null);
		GameHost.pass(0.1);
		assertTrue(helper.isConnected());
		assertTrue(FakeServer.invitationListenerRegistered()); // connected, invitations are listened for

		shadow.callOnActivityResult(5001, 10001, null); // reconnect required
		assertFalse(helper.isConnected());

		// a resolution that cannot start: sign-in is tried again at once
		FakeServer.failNextSignIn(4, true);
		// From here the shadow throws whenever an intent sender is started, so the next resolution
		// cannot launch.
		shadow.setThrowIntentSenderException(true);
		GameHost.tap(activity, 120, 730); // achievements, signed out
		GameHost.pass(0.1);
		// resolving is cleared once the launch fails, and the following pass finds the retried
		// sign-in connected, because only one sign-in was set to fail.
		assertFalse(helper.resolving);
		GameHost.pass(0.1);
		assertTrue(helper.isConnected());
	}
}
