/*
 * Hosts the game in one activity: it ties ad SDK setup and Google games sign-in into the Android
 * lifecycle, builds a layout that puts the engine's render view under an optional banner, and
 * gives the engine a splash scene that a one-shot timer swaps for the main menu or drops when an
 * invitation is pending. AdManager and SignInManager are created lazily and shared, and every
 * activity result and every stop is passed on to the sign-in helper's listener list. When an ad
 * closes or fails, the stored pendingAction is run to start a game or a multiplayer flow. Level
 * statistics are read from the preferences wrapper on create and in h(), and written back on stop.
 */
package net.allanex.android.games.se3.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.a.a.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.ads.AdManager;
import net.allanex.android.games.se3.ads.AdPlacement;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.util.LootTable;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.SceneManager;
import net.allanex.android.games.se3.multiplayer.SignInDialogs;
import net.allanex.android.games.se3.multiplayer.GameCallbacks;
import net.allanex.android.games.se3.multiplayer.MultiplayerManager;
import net.allanex.android.games.se3.multiplayer.SnapshotHandler;
import net.allanex.android.games.se3.multiplayer.SignInManager;
import net.allanex.android.games.se3.scene.GameScene;
import net.allanex.android.games.se3.scene.MainMenuScene;
import net.allanex.android.games.se3.scene.SplashScene;

import org.andengine.b.c.f;
import org.andengine.b.c.i;
import org.andengine.f.h.a_2;

public class MasterActivity extends org.andengine.e.a.c implements AdManager.AdListener {

	// =========================================
	// Member variables
	// =========================================

	/** Manager instance. */
	private AdManager adManager;
	/**
	 * Created on first use by getGameHelper; read it through that getter so it is never null.
	 */
	private SignInManager gameHelper;

	/** Engine instances. */
	private org.andengine.b.a_2 engine;
	/**
	 * Set in e() and passed to ResourceManager in f(), so f() relies on e() having run first;
	 * otherwise a null camera is handed over.
	 */
	private org.andengine.b.a.a_2 camera;

	/** Secured preferences. */
	public a_2 prefs;

	// Request codes
	final int signInRequestCode = 5000;
	public final int dialogRequestCode = 5001;

	// Actions
	private final int startGameAction = 156, inviteAction = 157, quickMatchAction = 158,
			waitingRoomAction = 161;
	/**
	 * Set outside this class before an ad is shown. onAdClosed and onAdFailed both run it, so the
	 * action happens whether or not the ad was seen. A value other than the four action codes does
	 * nothing in dispatchAction.
	 */
	public int pendingAction;

	// Statistics
	public LootTable stats = new LootTable();

	// =========================================
	// Getter & Setter
	// =========================================

	public final AdManager getAdManager() {
		// Lazy creation ties the manager to this activity the first time any lifecycle method or
		// caller asks for it.
		if (adManager == null)
			adManager = new AdManager(this);
		return adManager;
	}

	public final SignInManager getGameHelper() {
		if (gameHelper == null) {
			gameHelper = new SignInManager(this);
		}
		return gameHelper;
	}

	/** Starts sign-in as the connect dialog's button does. */
	public final void beginSignIn() {
		// The flag is set before the connect call, the same two steps the connect dialog's
		// positive button ends with.
		getGameHelper().signInClicked = true;
		getGameHelper().client.b();
	}

	// =========================================
	// Methods for/from SuperClass/Interfaces
	// =========================================

	/**
	 * Called when the activity is created (and loads current user preferences).
	 * 
	 * @param savedInstanceState The saved instance state.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Makes the ad manager exist before the superclass setup runs; later calls get the same
		// instance.
		getAdManager();
		super.onCreate(savedInstanceState);
		ResourceManager.setActivity(this);

		// prefs must be assigned before initStats at the end of this method and before f() passes
		// it to ResourceManager.
		this.prefs = new a_2(this.getPreferences(Context.MODE_PRIVATE), "PREFERENCES_KEY_PLACEHOLDER");

		// Create listeners and initialize SDK's
		getAdManager().listener = this;
		AdManager manager = getAdManager();
		// Each network is set up only when its enabled flag is on; a disabled network leaves its
		// fields null, which later null checks on adView rely on.
		if (manager.interstitialEnabled) {
			manager.interstitialAd = new h(manager.activity);
			manager.interstitialAd.a(AdPlacement.ANDROID_ADMOB_INTERSTITIAL.adUnitId);
			manager.interstitialAd.a(AdManager.buildAdRequest(AdPlacement.ANDROID_ADMOB_INTERSTITIAL));
			manager.interstitialAd.a(manager.new InterstitialListener());
		}
		if (manager.startAppEnabled) {
			StartAppSDK.init(manager.activity, AdPlacement.ANDROID_STARTAPP.appId, true);
			StartAppAd.disableSplash();
		}
		if (manager.chartboostEnabled) {
			b_2.a(manager.activity, AdPlacement.ANDROID_CHARTBOOST_VIDEO.appId,
					AdPlacement.ANDROID_CHARTBOOST_VIDEO.adUnitId);
			manager.chartboostDelegate = manager.new ChartboostDelegate();
			b_2.a(manager.chartboostDelegate);
			b_2.a(manager.activity);
		}

		// Initialize Google games services
		SignInManager helper = getGameHelper();
		// The list is rebuilt on each create: the games helper first, then the snapshot handler,
		// so results and disconnects reach them in that order. The handler is built only once per
		// helper and reused.
		helper.listeners = new ArrayList<>();
		helper.listeners.add(helper.getGamesHelper());
		if (helper.snapshotHandler == null) {
			helper.snapshotHandler = new SnapshotHandler(helper.activity, helper.getClient());
		}
		helper.listeners.add(helper.snapshotHandler);

        // Load user data
        initStats();
	}

	/**
	 * Forwards activity results to the game services callbacks and handles the sign-in result.
	 *
	 * @param requestCode The original request code.
	 * @param responseCode Was the request completed successfully?
	 * @param intent The result (passed by Google Game Services SDK).
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int responseCode,
			final Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		SignInManager helper = getGameHelper();
		// For this response code the client's c() runs before any listener sees the result.
		if (responseCode == 10001) {
			helper.getClient().c();
		}
		// Every listener gets every result, whatever its request code, before the sign-in case
		// below is checked.
		for (GameCallbacks callbacks : helper.listeners) {
			callbacks.onActivityResult(requestCode, responseCode, intent);
		}
		switch (requestCode) {
			// Both flags are cleared for any outcome, so a later failure dialog or retry starts
			// from a clean state.
			case SignInManager.RC_SIGN_IN: {
				helper.signInClicked = false;
				helper.resolving = false;
				// On success the connect call is made again; any other code falls through to
				// choose a failure dialog.
				if (responseCode == Activity.RESULT_OK) {
					helper.client.b();
					break;
				}
				Activity activity = helper.activity;
				if (activity == null) {
					Log.e("BaseGameUtils", "*** No Activity. Can't show failure dialog!");
					break;
				}
				Dialog dialog;
				switch (responseCode) {
					case 10002:
						dialog = SignInDialogs.createMessageDialog(activity, activity.getString(R.string.sign_in_failed));
						break;
					case 10003:
						dialog = SignInDialogs.createMessageDialog(activity, activity.getString(R.string.license_failed));
						break;
					case 10004:
						dialog = SignInDialogs.createMessageDialog(activity,
								activity.getString(R.string.app_misconfigured));
						break;
					default:
						// Known codes get a fixed message; for the rest a dialog is asked from the
						// services library, and a generic message dialog is used when it returns
						// null, so dialog is never null at show().
						dialog = com.google.android.gms.common.f.a(com.google.android.gms.common.f.a(activity),
								activity, requestCode);
						if (dialog == null) {
							Log.e("BaseGamesUtils", "No standard error dialog available. Making fallback dialog.");
							dialog = SignInDialogs.createMessageDialog(activity,
									activity.getString(R.string.signin_other_error));
						}
						break;
				}
				dialog.show();
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Set up the activity once started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AdManager manager = getAdManager();
		if (manager.chartboostEnabled) {
			b_2.b(manager.activity);
		}
		SignInManager helper = getGameHelper();
		// A connect attempt is made on every start; onStop undoes it only if the client reports
		// d() as true.
		helper.client.b();
		// No callback needs to be started
		for (GameCallbacks callbacks : helper.listeners) {
		}
	}

	@Override
	protected final void c() {
		super.c();

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		// g is the view that frameLayout holds as the full-screen, centered render view; the
		// banner is added later, so it is drawn above it.
		g = new org.andengine.opengl.e.e(this);
		g.a(q(), this);

		FrameLayout.LayoutParams renderViewLayoutParams =
				new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		frameLayout.addView(g, renderViewLayoutParams);

		AdManager manager = getAdManager();
		// Example: a position of 3 reads LAYOUT_CASES[2]; if that entry is 3 the banner sits
		// bottom-center. Cases 2 and 4 both give top-center.
		if (manager.bannerEnabled) {
			manager.adView = new e_2(manager.activity);
			manager.adView.setAdSize(d_2.a);
			manager.adView.setAdUnitId(AdPlacement.ANDROID_ADMOB_BANNER.adUnitId);
			FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			// The position value is used minus one as an index, so a position below 1 would
			// throw.
			switch (AdManager.LAYOUT_CASES[AdPlacement.ANDROID_ADMOB_BANNER.position - 1]) {
				case 1:
					adLayoutParams.gravity = Gravity.CENTER;
					break;
				case 2:
					adLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					break;
				case 3:
					adLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					break;
				case 4:
					adLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					break;
				// Any other entry leaves the gravity unset, so the banner takes FrameLayout's
				// default placement.
				default:
					break;
			}
			adLayoutParams.setMargins(0, 0, 0, 0);
			manager.adView.setLayoutParams(adLayoutParams);
			manager.adView.refreshDrawableState();
			// The banner starts hidden while its request loads; showing it is left to the ad
			// manager's callbacks.
			manager.adView.setVisibility(View.GONE);
			manager.adView.a(AdManager.buildAdRequest(AdPlacement.ANDROID_ADMOB_BANNER));
			frameLayout.addView(manager.adView);
		}

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Resume this activity and all onScreen ads.
	 */
	@Override
	public void onResume() {
		super.onResume();
		AdManager manager = getAdManager();
		if (manager.chartboostEnabled) {
			b_2.d(manager.activity);
		}
		if (manager.adView != null) {
			manager.adView.a();
		}
	}

	@Override
	public final synchronized void d() {
		// engine is assigned only in f(), so before that the superclass step is skipped, but g is
		// resumed either way.
		if (this.engine != null)
			super.d();
		g.onResume();
	}

	@Override
	public final org.andengine.b.a_2 a(org.andengine.b.c.c engineOptions) {
		return new org.andengine.b.b_2(engineOptions);
	}

	@Override
	public final org.andengine.b.c.c e() {
		// The camera made here is the same one f() later hands to ResourceManager.
		this.camera = new org.andengine.b.a.a_2();
		final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(f.PORTRAIT_SENSOR,
				new org.andengine.b.c.a.b(), this.camera);
		engineOptions.g.a = true;
		engineOptions.i_3 = i.SCREEN_ON;
		engineOptions.f.a.a = true;
		engineOptions.f.b.a = true;
		engineOptions.e.b = false;
		return engineOptions;
	}

	/**
	 * Loads all the resources required for the game to work!
	 */
	@Override
	protected final void f() {
		// Keeps the engine so d() and the splash timer can use it, and gives it the vibrator
		// service.
		this.engine = q();
		this.engine.o = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);

		ResourceManager.initialize(this.engine,
				this.camera, r(), prefs);
	}

	/** Launches into the SplashScene. */
	@Override
	protected final org.andengine.c.c.e g() {
		// The timer is built with 3.0F; the splash scene below is returned at once, and the menu
		// switch waits for this handler.
		this.engine.a(new org.andengine.b.b.b.b(3.0F, new org.andengine.b.b.b.a() {

			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				// The handler passes itself to engine.b before any other work.
				MasterActivity.this.engine.b(pTimerHandler);
				MasterActivity.this.engine.a(new org.andengine.c.g.c());
				final SceneManager sceneController = SceneManager.getInstance();

				// Check if player has an active invitation
				boolean invitationFound = false;
				// Example: when connected and pendingInvitation is null, the check yields null and
				// invitationFound stays false; when its c() returns a value, it is true. When not
				// connected, it is false without asking.
				if (sceneController.activity.getGameHelper().isConnected()) {
					final MultiplayerManager mpHelper =
							sceneController.activity.getGameHelper().getGamesHelper();
					mpHelper.apiClient.d();
					invitationFound =
							(mpHelper.pendingInvitation == null ? null : mpHelper
									.pendingInvitation.c()) != null;
				}

				// With an invitation only the splash scene is disposed and no menu is built here;
				// otherwise menu resources load and the menu is set first.
				if (invitationFound)
					sceneController.disposeSplashScene();
				else {
					ResourceManager.getInstance().loadMenuResources();
					sceneController.mainMenu = new MainMenuScene();
					// The menu becomes the scene before disposeSplashScene is called.
					sceneController.setScene(sceneController.mainMenu);
					sceneController.disposeSplashScene();
				}
			}
		}));

		final SceneManager sceneManager = SceneManager.getInstance();
		final ResourceManager resourceManager = ResourceManager.getInstance();
		// The splash image is loaded into a 512 by 1024 atlas, and the atlas's f() is called
		// before the scene that uses the region is made.
		resourceManager.splashTextureAtlas =
				new org.andengine.opengl.c.a.a.a_2(resourceManager.engine.f, 512, 1024);
		resourceManager.splashRegion = org.andengine.opengl.c.a.a.b.a(resourceManager.splashTextureAtlas,
				resourceManager.activity.getAssets(), "gfx/splash.png");
		resourceManager.splashTextureAtlas.f();
		sceneManager.splashScene = new SplashScene();
		// The splash scene is made the active scene before it is returned, so onKeyDown can reach
		// it while the timer waits.
		sceneManager.activeScene = sceneManager.splashScene;
		return sceneManager.splashScene;
	}

	/**
	 * Suspends the game and all ads.
	 */
	@Override
	public void onPause() {
		// The banner is paused before the superclass pause, mirroring onResume, which resumes it
		// after.
		AdManager manager = getAdManager();
		if (manager.adView != null) {
			manager.adView.b();
		}
		super.onPause();
		if (manager.chartboostEnabled) {
			b_2.e(manager.activity);
		}
	}

	/**
	 * Reloads the statistics data after the superclass handling.
	 */
	@Override
	public synchronized final void h() {
		super.h();

		// Load user data
        initStats();
	}

	@Override
	protected void onStop() {
	    // Save user data
		saveStats();
        // Statistics are written before the superclass stop and the sign-in teardown below.
        super.onStop();
		AdManager manager = getAdManager();
		if (manager.chartboostEnabled) {
			b_2.f(manager.activity);
		}
		SignInManager helper = getGameHelper();
		// Disconnects only when a client exists and its d() is true; the listeners below are told
		// of a disconnect in every case.
		if (helper.client != null && helper.client.d()) {
			helper.client.c();
		}
		for (GameCallbacks callbacks : helper.listeners) {
			callbacks.onDisconnected();
		}
	}

	/**
	 * Destroys all ads on screen and exits the process.
	 */
	@Override
	public void onDestroy() {
		AdManager manager = getAdManager();
		if (manager.adView != null) {
			manager.adView.c();
		}
		super.onDestroy();
		if (manager.chartboostEnabled) {
			b_2.g(manager.activity);
		}
		// Runs after the ads and superclass are torn down, so no later lifecycle code of this
		// process runs.
		System.exit(0);
	}

	/** Passes the back key to the active scene unless Chartboost handled it. */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key reaches the active scene only when a scene is set and the check b_2.f()
		// (made only when chartboostEnabled is on) returned false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean validating = false;
			if (getAdManager().chartboostEnabled)
				validating = b_2.f();
			if ((SceneManager.getInstance().activeScene != null) && !validating) {
				SceneManager.getInstance().activeScene.onBackKeyPressed();
				return false;
			}
		}
		// Every key, back or not, returns false here.
		return false;
	}

	@Override
	public final void onAdClosed() {
		// Closing or failing both lead to the same dispatch, so the queued action is never lost
		// because an ad did not show.
		this.dispatchAction(pendingAction);
	}

	@Override
    public final void onAdFailed() {
        this.dispatchAction(pendingAction);
	}

	/**
	 * AndEngine Scene commands to initialize.
	 * 
	 * @param action Action code to initialize in the {@linkplain SceneManager} or {@linkplain MultiplayerManager}.
	 */
	private void dispatchAction(final int action) {
        SceneManager sceneController;
        MultiplayerManager mpHelper;
		// No default case: a code outside the four constants leaves the scene and multiplayer
		// state unchanged.
		switch (action) {
		case startGameAction:
            sceneController = SceneManager.getInstance();
            // Game resources load only once, guarded by gameAssetsLoaded, but a new GameScene is
            // built on each start.
            if (!ResourceManager.getInstance().gameAssetsLoaded)
                ResourceManager.getInstance().loadGameResources();
			sceneController.activeScene = new GameScene();
            sceneController.engine.a(sceneController.activeScene);
            break;
		case inviteAction:
            mpHelper = getGameHelper().getGamesHelper();
            mpHelper.inviteFriends();
			break;
		case quickMatchAction:
            mpHelper = getGameHelper().getGamesHelper();
            mpHelper.quickMatch();
			break;
		case waitingRoomAction:
            mpHelper = getGameHelper().getGamesHelper();
            // Without a connected client the player is asked to connect and no waiting room opens.
            if (mpHelper.apiClient == null || !mpHelper.apiClient.d()) {
                mpHelper.activity.showConnectDialog();
            } else {
                // The intent from the games library is started with request code 10001, so its
                // result comes back through onActivityResult to every listener.
                Intent intent = com.google.android.gms.games.d_2.l.a(mpHelper.apiClient);
                mpHelper.activity.startActivityForResult(intent, 10001);
            }
			break;
		}
	}

	// =========================================
	// Methods
	// =========================================

    public final void showConnectDialog() {
        // The dialog is built on the UI thread, so callers on engine threads can use this method.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(
                        MasterActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog));
                alertDialogBuilder.setTitle(getString(R.string.games_services_needed));
                alertDialogBuilder.setIcon(R.drawable.ic_games_services);
                alertDialogBuilder.setMessage(getResources().getString(R.string.you_need_to_be_connected));

                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_connect),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int id) {
                                SignInManager helper = getGameHelper();
                                Activity activity = helper.activity;
                                int[] resourceIds = {R.string.app_id};
                                StringBuilder problems = new StringBuilder();
                                problems.append("The following set up problems were found:\n\n");
                                boolean problemFound;
                                // Setup checks only add to a message; sign-in still starts below
                                // whether or not a problem is found.
                                if (activity.getPackageName().startsWith("com.google.example.games")) {
                                    problems.append("- Package name cannot be com.google.*. You need to change the sample's package name to your own package.\n");
                                    problemFound = true;
                                } else {
                                    problemFound = false;
                                }
                                for (int resourceId : resourceIds) {
                                    // The check ignores case: an app_id of "ReplaceMe1" lowercases
                                    // to contain "replaceme". The loop stops at the first hit so
                                    // the line is added once.
                                    if (activity.getString(resourceId).toLowerCase().contains("replaceme")) {
                                        problems.append("- You must replace all placeholder IDs in the ids.xml file by your project's IDs.\n");
                                        problemFound = true;
                                        break;
                                    }
                                }
                                // The problems text is shown only when at least one check matched.
                                if (problemFound) {
                                    SignInDialogs.showMessage(activity,
                                            problems.append("\n\nThese problems may prevent the app from working properly.")
                                            .toString());
                                }
                                helper.signInClicked = true;
                                helper.client.b();
                            }
                        });
                alertDialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_no),
                        new DialogInterface.OnClickListener() {
                            // The negative button has no action; the dialog just closes.
                            public final void onClick(final DialogInterface dialog, final int id) {
                            }
                        });
                alertDialogBuilder.show();
            }
        });
    }

    /** Removes the camera's HUD and shows the main menu. */
    public static void returnToMainMenu() {
        ResourceManager.getInstance().camera.a((org.andengine.b.a.a.a) null);
        SceneManager.getInstance().showMainMenu();
    }

	/**
	 * Initialize statistics data from the secured preferences.
	 */
	private void initStats() {
		// stats is replaced with a table read from the same preferences key that saveStats writes,
		// so a save followed by a load gives back the stored string.
		stats = new LootTable(prefs, GameKey.CONST_LEVEL_STATS.value);
	}

	/**
	 * Store statistics data to the secured preferences.
	 */
	public final void saveStats() {
		SharedPreferences.Editor spe = prefs.edit();
		// The whole table is stored as its toString() form under one key.
		spe.putString(GameKey.CONST_LEVEL_STATS.value, stats.toString());
		// apply() writes to disk asynchronously, so onStop does not block on the save.
		spe.apply();
	}
}
