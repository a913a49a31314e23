/*
 * Starts the game through GameHost and checks the AdMob banner's place and state. The banner
 * shares a parent with activity.g and follows it as the second child, so it is drawn over the
 * game. It stays GONE through the splash and becomes VISIBLE and filled once the menu shows.
 */
package net.allanex.android.games.se3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import net.allanex.android.games.se3.activities.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	@Test
	public void bannerOverTheGameStartsGoneAndShowsWithTheMenu() {
		MasterActivity activity = GameHost.start();
		View banner = activity.getAdManager().adView;
		ViewGroup frame = (ViewGroup) banner.getParent();
		assertEquals(activity.g, frame.getChildAt(0));
		assertEquals(banner, frame.getChildAt(1));
		assertEquals(View.GONE, banner.getVisibility());
		// 3.5 s covers the 3 s splash that LaunchTest pins.
		GameHost.pass(3.5);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(((com.google.android.gms.ads.e_2) banner).isFilled());
	}
}
