/*
 * Checks that the stats are written to the saved game the player picked (request 9009) whenever
 * the menu refreshes while signed in. Three picks are tried: an existing slot, a new save whose
 * name the handler generates, and a slot picked after signing out, which must receive nothing.
 */
package net.allanex.android.games.se3.multiplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.MenuShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInSavedGameTest {
	/** Opens and closes the shop: closing it refreshes the menu, which syncs. */
	private static void openAndCloseShop(MasterActivity activity) {
		GameHost.tap(activity, 360, 730);
		GameHost.pass(0.3);
		GameHost.back(activity);
	}

	@Test
	public void theMenuSyncsStatsToTheChosenSaveWhenConnected() {
		// Seeds local stats so the bytes written to the save are known to carry these values.
		MenuShopTest.saveStats("\"csum\":120,\"ksum\":3");
		MasterActivity activity = GameHost.startToMenu();
		ShadowActivity shadow = shadowOf(activity);
		SnapshotHandler handler = activity.getGameHelper().snapshotHandler;
		shadow.callOnActivityResult(9009, Activity.RESULT_OK, new Intent()
				.putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", new com.google.android.gms.games.g.a("slot-7")));
		openAndCloseShop(activity);
		assertArrayEquals(activity.stats.toString().getBytes(), FakeServer.savedGame("slot-7"));
		// The sync writes the local stats out and leaves the seeded coin sum in place.
		assertTrue(activity.stats.toString().contains("\"csum\":120"));

		shadow.callOnActivityResult(9009, Activity.RESULT_OK,
				new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true));
		// A new save gets a generated name of the form snapshotTemp- followed by characters 0-9 or
		// a-c, and that name is then the save's key on the server.
		assertTrue(handler.snapshotName, handler.snapshotName.matches("snapshotTemp-[0-9a-c]+"));
		openAndCloseShop(activity);
		assertArrayEquals(activity.stats.toString().getBytes(), FakeServer.savedGame(handler.snapshotName));

		shadow.callOnActivityResult(5001, 10001, null); // signed out
		shadow.callOnActivityResult(9009, Activity.RESULT_OK, new Intent()
				.putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", new com.google.android.gms.games.g.a("slot-8")));
		openAndCloseShop(activity);
		// Signed out, the pick of slot-8 is taken, but the refresh writes nothing.
		assertNull(FakeServer.savedGame("slot-8"));
	}
}
