/*
 * Checks start-up with a pending invitation: the invitation is queued on the fake server before
 * the activity exists, so the first sign-in already carries it. The game then shows the logo scene
 * rather than the menu. 10002 is the request code the waiting-room screen is launched with in the
 * other match tests.
 */
package net.allanex.android.games.se3.multiplayer;

import static net.allanex.android.games.se3.multiplayer.MatchDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.LogoScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invitation in the sign-in's connection hint is joined at once, and the splash then does not open the menu. */
@RunWith(RobolectricTestRunner.class)
public class MatchHintTest {
	@Test
	public void invitationInTheConnectionHintIsJoinedAtSignIn() {
		// invite both raises the invitation and returns it, so the sign-in hint here holds the
		// same invitation that is later found in the room.
		FakeServer.signInWithInvitation(FakeServer.invite("inv-1", "p-a", "Ann"));
		MasterActivity activity = GameHost.startToMenu();
		assertTrue(GameHost.scene() instanceof LogoScene);
		assertEquals("Ann", FakeServer.room().member("p-a").f());
		assertEquals(10002, screen(activity).requestCode);
	}
}
