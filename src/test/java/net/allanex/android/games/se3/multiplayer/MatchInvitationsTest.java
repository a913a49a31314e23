/*
 * Walks one activity through five invitation outcomes in a row, so each step starts from the state
 * the one before left: a cancelled inbox, a declined arrival, an accepted arrival, a withdrawn
 * arrival and an invitation picked in the inbox. The fake server raises an invitation when invite
 * is called and also returns it, which the last step reuses as the inbox's result extra.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.games.FakeServer;

import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.LogoScene;
import net.allanex.android.games.se3.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** "Invitations": the inbox, and invitations arriving while the game runs (accept, decline, withdrawn). */
@RunWith(RobolectricTestRunner.class)
public class MatchInvitationsTest {
	@Test
	public void invitationsAreJoinedDeclinedOrDropped() {
		MasterActivity activity = GameHost.startToMenu();
		press(activity, INVITATIONS);
		IntentForResult inbox = screen(activity);
		assertEquals(10001, inbox.requestCode);
		assertEquals(FakeServer.ACTION_INVITATIONS, inbox.intent.getAction());
		// Cancelling the inbox must leave the menu in place and create no room.
		answer(activity, inbox, Activity.RESULT_CANCELED, null);
		assertTrue(GameHost.scene() instanceof MainMenuScene);

		FakeServer.invite("inv-1", "p-a", "Ann");
		assertTrue(dialogText(), dialogText().startsWith("Ann send you an invitation"));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("inv-1"), FakeServer.declinedInvitations());
		// A null screen means the decline launched nothing for result.
		assertEquals(null, screen(activity));

		FakeServer.invite("inv-2", "p-b", "Bob");
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(GameHost.scene() instanceof LogoScene);
		assertEquals("Bob", FakeServer.room().member("p-b").f());
		assertEquals(10002, screen(activity).requestCode);

		FakeServer.invite("inv-3", "p-c", "Cy");
		FakeServer.withdrawInvitation("inv-3");
		// Half a second lets the withdrawal reach the game; after it the scene has ended at the
		// menu.
		GameHost.pass(0.5);
		assertTrue(GameHost.scene() instanceof MainMenuScene);

		press(activity, INVITATIONS);
		inbox = screen(activity);
		Intent picked = new Intent().putExtra("invitation", FakeServer.invite("inv-4", "p-d", "Di"));
		// The inbox result carries the picked invitation under the "invitation" extra, and it is
		// joined just like an invitation accepted from the dialog.
		answer(activity, inbox, Activity.RESULT_OK, picked);
		assertTrue(GameHost.scene() instanceof LogoScene);
		assertEquals("Di", FakeServer.room().member("p-d").f());
		assertEquals(10002, screen(activity).requestCode);
	}
}
