/*
 * Gathers the game's ad calls in one object per activity, whose public fields and enable flags are
 * set from outside. Every show or hide method can be called from any thread, because each one
 * posts its work to the UI thread through runOnUiThread. Full-screen ads report back through
 * AdListener. The rewarded video reports through Listener and the adReady flag, which
 * ChartboostDelegate raises when a video is cached and drops after a reward. The Runnable task
 * classes wrap the Chartboost and StartApp calls so callers can post them wherever they choose.
 */
package net.allanex.android.games.se3.ads;

import android.app.Activity;
import android.view.View;

import com.a.a.b_2;
import com.a.a.d;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.startapp.android.publish.adsCommon.StartAppAd;

import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.manager.StatsManager;

/**
 * Holds the ads: the AdMob banner and interstitial, StartApp's full-screen and exit ads and the
 * Chartboost rewarded video that earns a pass card. MasterActivity sets the SDKs up.
 */
public final class AdManager {

	/** Hears when a full-screen ad closed or none could be shown (MasterActivity). */
	public interface AdListener {
		void onAdClosed();

		void onAdFailed();
	}

	/** Hears whether a rewarded video is ready (the main menu). */
	public interface Listener {
		void onAdAvailable();

		void onAdUnavailable();
	}

	/**
	 * Layout case of each AdPosition, indexed by position - 1, as MasterActivity's banner switch reads
	 * it: 1 centred (FULLSCREEN), 3 at the bottom (BANNER).
	 */
	public static final int[] LAYOUT_CASES = { 1, 3 };

	/**
	 * Called without a null check on showGameAd's StartApp and failure paths, so it must be set
	 * before showGameAd runs; only InterstitialListener checks it for null.
	 */
	public AdListener listener;
	/**
	 * May stay null; ChartboostDelegate checks it before every call.
	 */
	public Listener menuListener;
	/**
	 * True from the moment a video is cached until the next reward is given.
	 */
	public boolean adReady;
	/**
	 * interstitialEnabled, startAppEnabled and chartboostEnabled are read at the moment of each
	 * call, so changing one affects the next show rather than an ad already on screen.
	 */
	public boolean bannerEnabled = true, interstitialEnabled = true, startAppEnabled = true,
			chartboostEnabled = true;
	public Activity activity;
	/**
	 * Both show methods check it for null, but InterstitialListener uses it directly, so it must
	 * exist before that listener can be called.
	 */
	public h interstitialAd;
	public e_2 adView;
	public d chartboostDelegate;
	/**
	 * Made once in the constructor, so every showGameAd call goes through the same StartAppAd
	 * object without a null check.
	 */
	private final StartAppAd startAppAd;

	public AdManager(final Activity activity) {
		this.activity = activity;
		this.startAppAd = new StartAppAd(activity);
	}

	/** An ad request with the placement's keys as test devices. */
	public static c buildAdRequest(final AdPlacement placement) {
		final c.a builder = new c.a();
		if (placement.extraKeys != null) {
			for (String key : placement.extraKeys) {
				builder.a(key);
			}
		}
		return builder.a();
	}

	/** Shows the banner and loads a fresh ad into it. */
	public final void refreshBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				// The view may not exist yet; the check runs on the UI thread, where the view is
				// touched.
				if (adView != null) {
					adView.setVisibility(View.VISIBLE);
					// Every call requests a new ad, even when the banner was already visible.
					adView.a(buildAdRequest(AdPlacement.ANDROID_ADMOB_BANNER));
				}
			}
		});
	}

	public final void hideBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (adView != null) {
					adView.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Shows the interstitial if one is loaded, else a StartApp ad; the listener hears the ad close,
	 * or onAdFailed when neither could show.
	 */
	public final void showGameAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				// All three conditions are evaluated on the UI thread at show time; if any one is
				// false, control falls through to StartApp.
				if (interstitialEnabled && interstitialAd != null && interstitialAd.a()) {
					interstitialAd.b();
				} else if (!(startAppEnabled && startAppAd.showAd(new Runnable() {
					@Override
					public final void run() {
						listener.onAdClosed();
					}
				}))) {
					listener.onAdFailed();
				}
			}
		});
	}

	/** Shows the interstitial if one is loaded. */
	public final void showInterstitial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				// Unlike showGameAd, this method has no fallback and no listener call when nothing
				// shows.
				if (interstitialEnabled && interstitialAd != null && interstitialAd.a()) {
					interstitialAd.b();
				}
			}
		});
	}

	/** Caches a Chartboost rewarded video for the location; ChartboostDelegate hears when it is ready. */
	public final class CacheRewardedVideoTask implements Runnable {
		private final String location;

		public CacheRewardedVideoTask(final String location) {
			this.location = location;
		}

		@Override
		public final void run() {
			// The flag is read when the task runs, not when it is built.
			if (chartboostEnabled) {
				b_2.b(location);
			}
		}
	}

	/** Shows the cached rewarded video of the location. */
	public final class ShowRewardedVideoTask implements Runnable {
		private final String location;

		public ShowRewardedVideoTask(final String location) {
			this.location = location;
		}

		@Override
		public final void run() {
			if (chartboostEnabled) {
				b_2.c(location);
			}
		}
	}

	/** Shows StartApp's exit ad. */
	public final class ExitAdTask implements Runnable {
		@Override
		public final void run() {
			if (startAppEnabled) {
				StartAppAd.onBackPressed(activity);
			}
		}
	}

	/**
	 * The interstitial's listener: a closed ad is loaded again and the manager's listener hears it
	 * closed. A failed load runs nothing: showGameAd reports onAdFailed when no ad can show.
	 */
	public final class InterstitialListener extends com.google.android.gms.ads.b {
		/**
		 * The next ad is requested before the listener hears of the close, so a new ad can load
		 * while the game resumes.
		 */
		@Override
		public final void a() {
			interstitialAd.a(buildAdRequest(AdPlacement.ANDROID_ADMOB_INTERSTITIAL));
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}

	/**
	 * The Chartboost delegate. Created once Chartboost is started, it caches the main menu's rewarded
	 * video; a cached video makes the earn button available, a completed one gives a pass card and the
	 * next video is cached.
	 */
	public final class ChartboostDelegate extends d {
		/**
		 * Used only for the first caching; later caching reuses the location argument the reward
		 * arrives with.
		 */
		static final String LOCATION = "Main Menu";

		public ChartboostDelegate() {
			// Caching starts here regardless of chartboostEnabled, so building the delegate is
			// enough to fetch the first video.
			b_2.b(LOCATION);
		}

		@Override
		public final void a(String location) {
			// The location is not checked: a cached video at any location sets adReady.
			adReady = true;
			if (menuListener != null) {
				menuListener.onAdAvailable();
			}
		}

		@Override
		public final void a(String location, int reward) {
			// Each completed video adds exactly 1 to KEYS_SUM, whatever the reward argument says.
			StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, true, 1);
			adReady = false;
			if (menuListener != null) {
				menuListener.onAdUnavailable();
			}
			// adReady comes back to true only when this re-cached video is reported ready through
			// the method above.
			b_2.b(location);
		}
	}
}
