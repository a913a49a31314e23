/*
 * Checks AdBannerView's layout, dismissal, image release and fallback flags against hand-computed
 * rectangles. Each test loads AdData built by data(), where either image may be left out, and
 * shows it through the show helper. That helper asserts that the touch view and image view share
 * one LayoutParams object, both cover the expected rectangle, and the touch view draws the
 * expected bitmap. The traced rule centres the scaled image, then adds the offset divided by the
 * data's scale and multiplied by the screen density.
 */
package com.ads.sdk.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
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

/** Images drawn at 2 px per dp shown on an hdpi (1.5) screen: a 200x320 image takes 150x240 px. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerViewTest {
	/**
	 * JUnit builds a new instance for each test, so bitmaps recycled in one test never reach
	 * another.
	 */
	private final Bitmap portrait = Bitmap.createBitmap(200, 320, Bitmap.Config.ARGB_8888);
	private final Bitmap landscape = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
	private final AdBannerView ad = new AdBannerView(new AdSettings(RuntimeEnvironment.getApplication()));
	private final FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());

	/**
	 * Leaving an image null omits its entry, which is how the fallback flags are driven.
	 */
	private AdData data(Bitmap portraitImage, Bitmap landscapeImage) {
		AdData data = new AdData();
		data.scale = 2f;
		if (portraitImage != null) data.put("ad-portrait", portraitImage, new Point(40, -60));
		if (landscapeImage != null) data.put("ad-landscape", landscapeImage, new Point(-80, 20));
		return data;
	}

	/** Shows the loaded ad on a screen of w x h px; returns where its image view is laid out. */
	private AdBannerView.AdContent show(int w, int h, Bitmap expectedImage, Rect expected) {
		// show must return true, so calling this helper with no ad loaded fails here.
		assertTrue(ad.show(screen));
		screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, w, h);
		AdBannerView.AdContent content = (AdBannerView.AdContent) screen.getChildAt(0);
		// assertSame rather than assertEquals: both views must hold the very same params object.
		assertSame(content.touchView.getLayoutParams(), content.imageView.getLayoutParams());
		for (View v : new View[] {content.touchView, content.imageView})
			assertEquals(expected, new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
		// The bitmap is compared by identity, so this checks which orientation's image was chosen.
		assertSame(expectedImage, ((BitmapDrawable) content.touchView.getDrawable()).getBitmap());
		return content;
	}

	private void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Events go to the frame, not to the image, so the frame's own hit testing decides whether
		// the image is hit.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	@Config(qualifiers = "port-hdpi")
	public void portraitImageCentredAndShiftedTapOnItDismissesDestroyReleasesBoth() {
		assertTrue(ad.loadAd(data(portrait, landscape)));
		// (480-150)/2 + 40/2*1.5 = 195, (800-240)/2 - 60/2*1.5 = 235
		show(480, 800, portrait, new Rect(195, 235, 345, 475));
		// (100,100) lies outside the x 195..345, y 235..475 rectangle, so the ad stays shown.
		tap(100, 100);
		assertEquals(1, screen.getChildCount());
		// Rect's right and bottom edges are exclusive, so (344,474) is the last pixel inside and
		// dismisses the ad.
		tap(344, 474);
		assertEquals(0, screen.getChildCount());
		ad.destroy();
		assertTrue(portrait.isRecycled() && landscape.isRecycled());
	}

	@Test
	@Config(qualifiers = "land-hdpi")
	public void landscapeImageCentredAndShiftedMissingImageKeepsFallback() {
		assertTrue(ad.loadAd(data(portrait, landscape)));
		// With both images present, neither fallback flag is set.
		assertFalse(ad.portraitFallback || ad.landscapeFallback);
		// (800-240)/2 - 80/2*1.5 = 220, (480-150)/2 + 20/2*1.5 = 180
		show(800, 480, landscape, new Rect(220, 180, 460, 330));
		// One pixel inside the top-left corner is enough to dismiss, so the hit area starts at the
		// image's edge.
		tap(221, 181);
		assertEquals(0, screen.getChildCount());

		// Loading again after a dismissal replaces the data; the return values are not asserted
		// here.
		ad.loadAd(data(portrait, null));
		assertFalse(ad.portraitFallback);
		// A missing landscape image sets only landscapeFallback, and a missing portrait image sets
		// only portraitFallback.
		assertTrue(ad.landscapeFallback);
		ad.loadAd(data(null, landscape));
		assertTrue(ad.portraitFallback);
		assertFalse(ad.landscapeFallback);
	}
}
