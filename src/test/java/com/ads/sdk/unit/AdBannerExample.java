/*
 * Prints, rather than asserts, how AdBannerView places a loaded ad on an hdpi w360dp-h640dp
 * screen, which is 540x960 px in portrait. It loads a red portrait image and a blue landscape
 * image, each with its own offset. For each orientation it switches the qualifiers, shows the ad
 * in one FrameLayout, lays the frame out at the display size and reads the AdContent child. After
 * the loop, destroy runs and the output reports whether the caller's bitmaps were recycled.
 */
package com.ads.sdk.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.sdk.config.AdSettings;
import com.ads.sdk.model.data.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Example: loads an ad with generated images on an hdpi 540x960 px screen, shows it in both orientations,
 *  prints where the image is laid out and taps it away each time. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerExample {
	@Test
	@Config(qualifiers = "w360dp-h640dp-port-hdpi")
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap portrait = Bitmap.createBitmap(200, 320, Bitmap.Config.ARGB_8888);
		Bitmap landscape = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
		portrait.eraseColor(Color.RED);
		landscape.eraseColor(Color.BLUE);
		AdData data = new AdData().put("ad-portrait", portrait, new Point(40, -60))
				.put("ad-landscape", landscape, new Point(-80, 20));
		// At 2 px per dp on a 1.5 density screen, the 200x320 image is expected to be laid out at
		// 150x240 px.
		data.scale = 2f;
		AdBannerView ad = new AdBannerView(new AdSettings(context));
		System.out.println("Ad loaded: " + ad.loadAd(data) + "; portrait image 200x320 offset (40,-60), landscape image"
				+ " 320x200 offset (-80,20), drawn at 2 px per dp");
		FrameLayout screen = new FrameLayout(context);
		for (String orientation : new String[] {"port", "land"}) {
			// The '+' prefix adds the orientation to the test's qualifiers instead of replacing
			// them, so hdpi and the dp sizes stay in force.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			// Read after the qualifier change, so the pixel sizes belong to the new orientation.
			DisplayMetrics m = context.getResources().getDisplayMetrics();
			ad.show(screen);
			screen.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, m.widthPixels, m.heightPixels);
			AdBannerView.AdContent content = (AdBannerView.AdContent) screen.getChildAt(0);
			View image = content.touchView;
			// (2 * left + width - screen width) / 2 is the image centre minus the screen centre.
			// By the rule AdBannerViewTest checks, the portrait offset (40,-60) gives a shift of
			// (30,-45) px, since 40 / 2 * 1.5 is 30 and -60 / 2 * 1.5 is -45.
			System.out.printf("%s screen %dx%d px, density %.1f: image %dx%d px at (%d,%d), centre shifted (%d,%d) px,"
					+ " backdrop %s%n", orientation, m.widthPixels, m.heightPixels, m.density, image.getWidth(),
					image.getHeight(), image.getLeft(), image.getTop(), (2 * image.getLeft() + image.getWidth()
					- m.widthPixels) / 2, (2 * image.getTop() + image.getHeight() - m.heightPixels) / 2,
					content.imageView.getLayoutParams() == image.getLayoutParams() ? "shares its params" : "apart");
			// One pixel in from the image's top-left corner, so the tap lands on the image
			// whatever its size.
			float x = image.getLeft() + 1, y = image.getTop() + 1;
			long t = SystemClock.uptimeMillis();
			// Down and up share one time and one point, so the frame sees a tap with no movement.
			for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
				screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
			// Zero children means the tap removed the ad from the frame.
			System.out.printf("  tap at (%.0f,%.0f): ad %s%n", x, y, screen.getChildCount() == 0 ? "dismissed" : "still shown");
		}
		ad.destroy();
		// Checking the caller's own bitmaps shows whether destroy released the images it was
		// given, including the one that was not on screen.
		System.out.println("Destroyed: images released " + (portrait.isRecycled() && landscape.isRecycled()));
	}
}
