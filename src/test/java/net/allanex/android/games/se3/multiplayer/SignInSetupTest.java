/*
 * Starts a MasterActivity subclass whose package name and app id look like an unedited sample,
 * then signs in from the connect dialog. It checks that both setup warnings are shown and that the
 * sign-in still succeeds.
 */
package net.allanex.android.games.se3.multiplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Resources;

import com.google.android.gms.games.FakeServer;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SignInSetupTest {
	/** A build left with the sample's package name and a placeholder app id. */
	public static class SampleSetupActivity extends MasterActivity {
		/**
		 * Made once and reused, so every getResources call returns the same overriding instance.
		 */
		private Resources resources;

		@Override
		public String getPackageName() {
			return "com.google.example.games.demo";
		}

		@Override
		public Resources getResources() {
			// The real resources are fetched on every call but only used to build the first
			// wrapper; later calls return the cached one.
			final Resources real = super.getResources();
			if (resources == null)
				resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
					@Override
					public String getString(int id) {
						// Only the app id is replaced; every other string comes from the real
						// resources.
						return id == R.string.app_id ? "ReplaceMe" : real.getString(id);
					}
				};
			return resources;
		}
	}

	@Test
	public void connectWarnsAboutTheSampleSetUpThenSignsIn() {
		FakeServer.failNextSignIn(7, false); // signed out
		// Robolectric's media player needs media info for each source it is given; this gives
		// every source a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		SampleSetupActivity activity = Robolectric.buildActivity(SampleSetupActivity.class).setup().get();
		GameHost.pass(0.2);
		assertFalse(activity.getGameHelper().isConnected());
		activity.showConnectDialog();
		// The positive button starts the sign-in, and its warning is read from the latest dialog
		// after the pass.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHost.pass(0.1);
		String warning = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(warning, warning.contains("Package name cannot be com.google.*")
				&& warning.contains("You must replace all placeholder IDs"));
		assertTrue(activity.getGameHelper().isConnected());
	}
}
