/*
 * Builds all menu controls in onLoad and registers itself as the touch listener of both the menu
 * scene and the shop scene, so taps from either reach the one switch in a(touchEvent). Three
 * outside sources push changes in: AdManager through onAdAvailable and onAdUnavailable,
 * StatsManager through onValue, and SceneManager through onShown. Each value label hangs off its
 * button under tag 222, which is how onShown and onValue find it again. Sound and vibration are
 * stored as boolean preferences and shown as on/off button pairs, and a tap acts only when the
 * tapped button's i() is true.
 */
package net.allanex.android.games.se3.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import net.allanex.android.games.se3.ads.AdManager;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.manager.SceneManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.manager.ValueCallback;
import net.allanex.android.games.se3.powerups.UpgradeMenu;
import net.allanex.android.games.se3.powerups.types.UpgradeType;
import net.allanex.android.games.se3.rating.RatingPrompt;

import org.andengine.c.c.b.a_2;

/**
 * Main menu. It builds a menu scene and a shop scene, dispatches button touches by id, and keeps
 * the coin, pass card and best-score labels in step with StatsManager.
 */
public final class MainMenuScene extends BaseScene implements
		AdManager.Listener, ValueCallback, a_2.a {
	/**
	 * Its b flag starts from adReady in onLoad and is then set by onAdAvailable and
	 * onAdUnavailable; the EARN_ID case acts only when its i() is true.
	 */
	private org.andengine.c.c.b.b.a.b earnButton;
	/**
	 * Each id is given to one button item and comes back through touchEvent.a() in the switch of
	 * a(touchEvent), so the ids must stay distinct; a tap whose id matches no case makes that
	 * method return false.
	 */
	private final int PLAY_ALONE_ID = 156;
	private final int PLAY_WITH_FRIEND_ID = 157;
	private final int QUICK_MATCH_ID = 158;
	private final int INVITATIONS_ID = 161;
	private final int ACHIEVEMENTS_ID = 162;
	private final int LEADERBOARD_ID = 163;
	private final int SOUND_ON_ID = 164;
	private final int SOUND_OFF_ID = 165;
	private final int VIBRATION_ON_ID = 166;
	private final int VIBRATION_OFF_ID = 167;
	private final int EARN_ID = 168;
	private final int SHOP_ID = 169;
	private final int HELP_ID = 175;
	private final int PASS_CARDS_ID = 176;
	/**
	 * Both scenes get this as their b listener, so taps on either reach the same switch; SHOP_ID
	 * passes shopScene to menuScene.a.
	 */
	private a_2 menuScene, shopScene;
	/**
	 * coinsButton, keysButton and leaderboardButton each carry a value label tagged 222, and the
	 * leaderboard label shows the best score; the sound and vibration buttons form on/off pairs.
	 */
	private org.andengine.c.c.b.b.a.b keysButton, leaderboardButton, coinsButton, achievementsButton,
			playAloneButton, playWithFriendButton, quickMatchButton, soundOnButton,
			soundOffButton, vibrationOnButton, vibrationOffButton,
			invitationsButton;
	/**
	 * Guards the exit ad task in onBackKeyPressed so it is queued at most once per instance. Its
	 * false initializer runs after onLoad, which never touches it.
	 */
	private boolean exitAdQueued = false;

	@Override
	public final void onLoad() {
		this.activity.getAdManager().refreshBanner();
		AdManager adManager = this.activity.getAdManager();
		// The rewarded video task is queued with the Main Menu label only if adReady is already
		// true when the menu is built; otherwise nothing is queued here.
		if (adManager.adReady) {
			adManager.activity.runOnUiThread(
					adManager.new CacheRewardedVideoTask("Main Menu"));
		}
		this.menuScene = new a_2(camera);
		this.menuScene.d(new org.andengine.c.e.d(0, 0,
				this.mResourceManager.backgroundTexture,
				this.vertexBufferObjectManager) {
			@Override
			protected final void a_(
					final org.andengine.opengl.util.d pGLState,
					final org.andengine.b.a.a_2 pCamera) {
				super.a_(pGLState, pCamera);
				pGLState.c();
			}
		});
		// Same 240, 400 pair that the shop background is built with below.
		this.menuScene.b(240, 400);

		this.earnButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(EARN_ID,
				this.mResourceManager.videoRewardPassCards,
				this.vertexBufferObjectManager));
		// The earn label sits at half of r() and three quarters of s(); with r() = 120 and s() =
		// 80 it lands at 60, 60.
		this.addLabel(earnButton, earnButton.r() / 2.0F,
				earnButton.s() * 3.0F / 4.0F, activity
						.getString(net.allanex.android.games.se3.R.string.earn),
				org.andengine.f.a.c.a.b_3);
		// The listener is set only once the earn button exists. The button starts as adReady says;
		// onAdAvailable and onAdUnavailable flip it later.
		this.activity.getAdManager().menuListener = this;
		this.earnButton.b(adManager.adReady);
		// The three play buttons share the playButton texture and differ only in their id and
		// their centered label text.
		this.playAloneButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(PLAY_ALONE_ID,
				this.mResourceManager.playButton,
				this.vertexBufferObjectManager));
		this.addCenteredLabel(playAloneButton, activity.getResources()
				.getString(net.allanex.android.games.se3.R.string.play_alone));
		this.playWithFriendButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(PLAY_WITH_FRIEND_ID,
				this.mResourceManager.playButton,
				this.vertexBufferObjectManager));
		this.addCenteredLabel(playWithFriendButton, activity.getResources()
				.getString(
						net.allanex.android.games.se3.R.string.play_with_friend));
		this.quickMatchButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(QUICK_MATCH_ID,
				this.mResourceManager.playButton,
				this.vertexBufferObjectManager));
		this.addCenteredLabel(quickMatchButton, activity.getResources()
				.getString(net.allanex.android.games.se3.R.string.quick_match));
		this.invitationsButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(INVITATIONS_ID,
				this.mResourceManager.invitationsButton,
				this.vertexBufferObjectManager));
		// Unlike the earn label, this one sits at a quarter of s() and uses alignment a; with s()
		// = 80 that gives y = 20.
		this.addLabel(invitationsButton, invitationsButton.r() / 2.0F,
				invitationsButton.s() / 4.0F, activity
						.getString(net.allanex.android.games.se3.R.string.invitations),
				org.andengine.f.a.c.a.a);
		this.achievementsButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(ACHIEVEMENTS_ID,
				this.mResourceManager.achievementsButton,
				this.vertexBufferObjectManager));
		// Shifted 15 past half of r(); with r() = 200 the label x is 115.
		this.addButtonLabel(achievementsButton, achievementsButton.r() / 2.0F + 15,
				achievementsButton.s() / 2.0F, activity.getResources().getString(
						net.allanex.android.games.se3.R.string.achievements));
		this.leaderboardButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(LEADERBOARD_ID,
				this.mResourceManager.leaderboardButton,
				this.vertexBufferObjectManager));
		// A null text leaves the label empty. The leaderboard, coins and keys labels are filled
		// from StatsManager by the onShown call further down.
		this.addButtonLabel(leaderboardButton, leaderboardButton.r() * 2.0F / 3.0F - 15,
				leaderboardButton.s() / 2.0F, null);
		// The coin counter carries SHOP_ID, so tapping it opens the shop.
		this.coinsButton = new org.andengine.c.c.b.b.a.b(
				new org.andengine.c.c.b.b.b(SHOP_ID,
						this.mResourceManager.coinsButton,
						this.vertexBufferObjectManager));
		// Placed 30 below two thirds of r(); with r() = 180 that gives x = 90.
		this.addLabel(coinsButton, coinsButton.r() * 2.0F / 3.0F - 30,
				coinsButton.s() / 2.0F, null, org.andengine.f.a.c.a.b_3);
		// keysButton carries PASS_CARDS_ID, so a tap opens the pass card explanation dialog; its
		// label x is two thirds of r() minus 15, and its y is half of s() plus 5.
		this.keysButton = new org.andengine.c.c.b.b.a.b(
				new org.andengine.c.c.b.b.b(PASS_CARDS_ID,
						this.mResourceManager.passCardsInfo,
						this.vertexBufferObjectManager));
		this.addLabel(keysButton, keysButton.r() * 2.0F / 3.0F - 15, keysButton.s() / 2.0F + 5,
				null, org.andengine.f.a.c.a.b_3);
		// The four sound and vibration buttons get no label, so onShown and onValue never look
		// them up by 222.
		this.soundOnButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(SOUND_ON_ID,
				this.mResourceManager.soundOnButton,
				this.vertexBufferObjectManager));
		this.soundOffButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(SOUND_OFF_ID,
				this.mResourceManager.soundOffButton,
				this.vertexBufferObjectManager));
		this.vibrationOnButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(
				VIBRATION_ON_ID,
				this.mResourceManager.vibrationOnButton,
				this.vertexBufferObjectManager));
		this.vibrationOffButton = new org.andengine.c.c.b.b.a.b(new org.andengine.c.c.b.b.b(
				VIBRATION_OFF_ID,
				this.mResourceManager.vibrationOffButton,
				this.vertexBufferObjectManager));

		// Add the buttons
		this.menuScene.a(this.invitationsButton);
		this.menuScene.a(this.quickMatchButton);
		this.menuScene.a(this.playWithFriendButton);
		this.menuScene.a(this.playAloneButton);
		this.menuScene.a(this.vibrationOffButton);
		this.menuScene.a(this.vibrationOnButton);
		this.menuScene.a(this.soundOffButton);
		this.menuScene.a(this.soundOnButton);
		this.menuScene.a(this.leaderboardButton);
		this.menuScene.a(this.achievementsButton);
		this.menuScene.a(this.coinsButton);
		this.menuScene.a(this.keysButton);
		this.menuScene.a(this.earnButton);

		this.menuScene.c();
		this.menuScene.ac = false;

		// Positions
		this.achievementsButton.b(-120, 330);
		this.leaderboardButton.b(-120, 230);
		this.coinsButton.b(120, 330);
		// The x is 225 minus half of r(); with r() = 100 that gives 175. The play, invitations,
		// sound and vibration buttons use the same r()/2 offset from a fixed bound.
		this.keysButton.b(
				225 - this.keysButton.r() / 2F,
				260);
		this.earnButton.b(175, 150);
		this.playAloneButton.b(0, -120);
		this.playWithFriendButton.b(
				-230 + this.playWithFriendButton.r() / 2F, -200);
		this.quickMatchButton.b(
				-230 + this.quickMatchButton.r() / 2F, -280);
		this.invitationsButton.b(
				230 - this.invitationsButton.r() / 2F, -240);
		this.soundOnButton.b(
				-200 + this.soundOnButton.r() / 2F, -350);
		// Only the on buttons get coordinates; each off button is tied to its on partner through
		// c.
		this.soundOffButton.c(this.soundOnButton);
		this.vibrationOnButton.b(
				200 - this.vibrationOnButton.r() / 2F, -350);
		this.vibrationOffButton.c(this.vibrationOnButton);

		// Both preferences default to true, so on a first launch the off buttons get b(false) and
		// i(0F); when a flag is stored as false, the on button of that pair gets them instead. The
		// touch cases later call b(true) on the hidden button.
		if (this.activity.prefs.getBoolean("sound", true)) {
			this.soundOffButton.b(false);
			this.soundOffButton.i(0F);
		} else {
			this.soundOnButton.b(false);
			this.soundOnButton.i(0F);
		}
		if (this.activity.prefs.getBoolean("vibration", true)) {
			this.vibrationOffButton.b(false);
			this.vibrationOffButton.i(0F);
		} else {
			this.vibrationOnButton.b(false);
			this.vibrationOnButton.i(0F);
		}
		// Setting this as menuScene's a_2.a listener is what routes button taps into
		// a(touchEvent).
		this.menuScene.b = this;
		this.a(menuScene, false, false, false);
		// Must follow creation of the coins, keys and leaderboard buttons, since onShown
		// dereferences all three and looks up 222 on each.
		this.onShown();
		this.activity.getAdManager().refreshBanner();
		// shopScene is built in the same onLoad; the four upgrade rows get 365, 260, 155 and 50,
		// which are 105 apart.
		this.shopScene = new a_2(camera);
		org.andengine.c.c.a.d shopSceneBG = new org.andengine.c.c.a.d(new org.andengine.c.e.d(240, 400,
				this.mResourceManager.backgroundTexture,
				this.vertexBufferObjectManager));
		this.shopScene.ab = shopSceneBG;
		UpgradeMenu bombMenu = new UpgradeMenu(this, UpgradeType.BOMB,
				365);
		UpgradeMenu ghostShooterMenu = new UpgradeMenu(this,
				UpgradeType.GHOST_SHOOTER, 260);
		UpgradeMenu doubleCoinsMenu = new UpgradeMenu(this,
				UpgradeType.DOUBLE_COINS, 155);
		UpgradeMenu tripleScoreMenu = new UpgradeMenu(this,
				UpgradeType.TRIPLE_SCORE, 50);
		this.shopScene.d(bombMenu);
		this.shopScene.d(ghostShooterMenu);
		this.shopScene.d(doubleCoinsMenu);
		this.shopScene.d(tripleScoreMenu);
		this.shopScene.c();
		// shopScene shares the same listener, so its taps also go through a(touchEvent), and any
		// id not listed there returns false.
		this.shopScene.b = this;
		// Set last because onValue dereferences keysButton and coinsButton; StatsManager holds a
		// single listener field, so a later assignment replaces this scene.
		StatsManager.getInstance().listener = this;
	}

	private void addLabel(org.andengine.c.d.a button,
			float x, float y, String text, org.andengine.f.a.c.a alignment) {
		// Every label starts with an empty string, is attached to the button, and only then gets
		// its b(x, y) placement.
		org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(0, 0, this.mResourceManager.mainFontHandle,
				"", 30,
				this.vertexBufferObjectManager);
		// onShown and onValue fetch this label back with f(222) and cast it to this label type,
		// so change all of them together.
		label.c(222);
		label.a(alignment);
		button.d(label);
		label.b(x, y);
		if (text != null) {
			label.a(text);
		}
	}

	private void addButtonLabel(org.andengine.c.c.b.b.a.b button, float x,
			float y, String text) {
		addLabel(button, x, y, text, org.andengine.f.a.c.a.a);
	}

	/**
	 * Puts the label at half of r() and half of s(); with r() = 300 and s() = 90 that is 150, 45.
	 */
	private void addCenteredLabel(org.andengine.c.c.b.b.a.b button, String text) {
		addLabel(button, button.r() / 2F, button.s() / 2F, text, org.andengine.f.a.c.a.a);
	}

	@Override
	public final void onBackKeyPressed() {
		// When menuScene.B() is true, back stays in the app: the labels are rewritten, E() is
		// called on menuScene.b() and the banner is refreshed; the exit path below runs only
		// otherwise.
		if (this.menuScene.B()) {
			onShown();
			this.menuScene.b().E();
			this.activity.getAdManager().refreshBanner();
		} else {
			// The game helper sync is posted to the UI thread here, unlike the direct call in
			// onShown.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.getGameHelper().sync();
				}
			});
			if (!exitAdQueued) {
				AdManager adManager = this.activity.getAdManager();
				adManager.activity.runOnUiThread(adManager.new ExitAdTask());
				exitAdQueued = true;
			}
			// Until already_rated is true, each back press on this path queues the rating prompt
			// and never shows the exit dialog; once it is true, only the exit dialog is shown.
			if (!activity.prefs.getBoolean("already_rated", false)) {
				RatingPrompt prompt = RatingPrompt.getInstance();
				if (activity != null
						&& !activity.prefs
								.getBoolean("already_rated", false))
					activity.runOnUiThread(prompt.new RateDialogTask(
							activity));
			} else {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// The dialog uses a light device-default theme; Yes ends the process with
						// System.exit(0), the neutral button opens a store search through a market
						// URI, and No has an empty handler, so that choice just closes the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								new ContextThemeWrapper(activity,
										android.R.style.Theme_DeviceDefault_Light_Dialog));
						builder.setTitle("Shooting Expert 3");
						builder.setIcon(
								net.allanex.android.games.se3.R.drawable.ic_launcher);
						builder.setMessage(activity.getResources().getString(
								net.allanex.android.games.se3.R.string.exit_dialog));
						builder.setPositiveButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.yes),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
										System.exit(0);
									}
								});
						builder.setNeutralButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.more_games),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
										Intent intent = new Intent(
												Intent.ACTION_VIEW);
										intent.setData(Uri
												.parse("market://search?q=pub:Example Studio"));
										activity.startActivity(intent);
									}
								});
						builder.setNegativeButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.no),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
									}
								});
						builder.show();
					}
				});
			}
		}
	}

	@Override
	public final int getSceneType() {
		// SceneManager.setScene copies this value into its sceneType field.
		return SceneManager.SceneType.MAIN_MENU;
	}

	@Override
	public final void disposeScene() {
	}

	/**
	 * Rewrites the three stat labels from StatsManager and syncs. SceneManager calls it each time the
	 * menu is shown; onLoad and onBackKeyPressed call it too.
	 */
	@Override
	public final void onShown() {
		((org.andengine.c.f.b_2) this.coinsButton.f(222)).a(StatsManager
				.getInstance().getCoinsSum() + "");
		((org.andengine.c.f.b_2) this.keysButton.f(222)).a(StatsManager
				.getInstance().getKeysSum() + "");
		((org.andengine.c.f.b_2) this.leaderboardButton.f(222))
				.a(StatsManager.getInstance().getBestScore() + "");
		// Called directly on the calling thread, with no runOnUiThread wrapper.
		this.activity.getGameHelper().sync();
	}

	@Override
	public final boolean a(org.andengine.c.c.b.b.a_2 touchEvent) {
		boolean handled = true;
		// pendingAction is written for every touch before the switch, including ids that go
		// unhandled; the four play cases differ only in the id left here, since each of them just
		// calls showGameAd.
		this.activity.pendingAction = touchEvent.a();
		switch (touchEvent.a()) {
			case PLAY_ALONE_ID: {
				this.activity.getAdManager().showGameAd();
			}
				break;
			case PLAY_WITH_FRIEND_ID: {
				this.activity.getAdManager().showGameAd();
			}
				break;
			case INVITATIONS_ID: {
				this.activity.getAdManager().showGameAd();
			}
				break;
			case QUICK_MATCH_ID: {
				this.activity.getAdManager().showGameAd();
			}
				break;
			case PASS_CARDS_ID: {
				// The pass card dialog offers a quick match, a friend invitation, or an empty
				// dismiss handler; the first two go through the game helper's games helper.
				this.activity.runOnUiThread(new Runnable() {
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								new ContextThemeWrapper(activity,
										android.R.style.Theme_DeviceDefault_Light_Dialog));
						builder.setTitle(activity.getString(
								net.allanex.android.games.se3.R.string.pass_cards_title));
						builder.setIcon(
								net.allanex.android.games.se3.R.drawable.ic_pass_card);
						builder.setMessage(activity.getResources().getString(
								net.allanex.android.games.se3.R.string.pass_cards_explanation));
						builder.setPositiveButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.pass_cards_quick_match),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
										activity.getGameHelper()
												.getGamesHelper()
												.quickMatch();
									}
								});
						builder.setNeutralButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.pass_cards_invite_friend),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
										activity.getGameHelper()
												.getGamesHelper()
												.inviteFriends();
									}
								});
						builder.setNegativeButton(activity.getResources()
								.getString(
										net.allanex.android.games.se3.R.string.pass_cards_no),
								new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(
											final DialogInterface dialog,
											final int which) {
									}
								});
						builder.show();
					}
				});
			}
				break;
			case SOUND_ON_ID:
				// Acts only while the tapped button's i() is true. The preference is written first
				// with apply(), which saves asynchronously. Then the tapped button gets g(0, 180)
				// and h(0.3F, 1, 0), and the h subclass's a callback calls b(true) on the partner
				// and gives it the reverse g(180, 0) and h(0.3F, 0, 1). Example: with sound on, a
				// tap stores sound = false and brings back soundOffButton.
				if (this.soundOnButton.i()) {
					this.activity.prefs.edit()
							.putBoolean("sound", false).apply();
					this.soundOnButton.a(new org.andengine.c.a.g(0, 180));
					this.soundOnButton.a(new org.andengine.c.a.h(0.3F, 1, 0) {
						@Override
						protected final void a(
								final org.andengine.c.b_2 pItem) {
							super.a(pItem);
							soundOffButton.b(true);
							soundOffButton.a(new org.andengine.c.a.g(180, 0));
							soundOffButton.a(new org.andengine.c.a.h(0.3F, 0, 1));
						}
					});
				}
				break;
			case SOUND_OFF_ID:
				// Mirror of SOUND_ON_ID: stores sound = true and brings soundOnButton back through
				// the same kind of callback.
				if (this.soundOffButton.i()) {
					this.activity.prefs.edit()
							.putBoolean("sound", true).apply();
					this.soundOffButton.a(new org.andengine.c.a.g(0, 180));
					this.soundOffButton.a(new org.andengine.c.a.h(0.3F, 1, 0) {
						@Override
						protected final void a(
								final org.andengine.c.b_2 pItem) {
							super.a(pItem);
							soundOnButton.b(true);
							soundOnButton.a(new org.andengine.c.a.g(180, 0));
							soundOnButton.a(new org.andengine.c.a.h(0.3F, 0, 1));
						}
					});
				}
				break;
			case VIBRATION_ON_ID:
				// Same pattern as the sound pair, on the vibration preference; this tap stores
				// false and brings back vibrationOffButton.
				if (this.vibrationOnButton.i()) {
					this.activity.prefs.edit()
							.putBoolean("vibration", false)
							.apply();
					this.vibrationOnButton.a(new org.andengine.c.a.g(0, 180));
					this.vibrationOnButton.a(new org.andengine.c.a.h(0.3F, 1, 0) {
						@Override
						protected final void a(
								final org.andengine.c.b_2 pItem) {
							super.a(pItem);
							vibrationOffButton.b(true);
							vibrationOffButton.a(new org.andengine.c.a.g(180, 0));
							vibrationOffButton.a(new org.andengine.c.a.h(0.3F, 0, 1));
						}
					});
				}
				break;
			case VIBRATION_OFF_ID:
				// Stores vibration = true and brings vibrationOnButton back.
				if (this.vibrationOffButton.i()) {
					this.activity.prefs.edit()
							.putBoolean("vibration", true).apply();
					this.vibrationOffButton.a(new org.andengine.c.a.g(0, 180));
					this.vibrationOffButton.a(new org.andengine.c.a.h(0.3F, 1, 0) {
						@Override
						protected final void a(
								final org.andengine.c.b_2 pItem) {
							super.a(pItem);
							vibrationOnButton.b(true);
							vibrationOnButton.a(new org.andengine.c.a.g(180, 0));
							vibrationOnButton.a(new org.andengine.c.a.h(0.3F, 0, 1));
						}
					});
				}
				break;
			case ACHIEVEMENTS_ID: {
				// The achievements task is queued on the UI thread of StatsManager's own activity
				// reference, not through this scene's activity field.
				StatsManager statsManager = StatsManager
						.getInstance();
				statsManager.activity
						.runOnUiThread(statsManager.new ShowAchievementsTask());
			}
				break;
			case LEADERBOARD_ID:
				// Unlike achievements, the leaderboard call runs directly inside this handler,
				// without runOnUiThread, using the high-score key.
				StatsManager
						.getInstance()
						.showLeaderboard(
								GameKey.LEADERBOARD_HIGH_SCORES);
				break;
			case EARN_ID:
				// Two gates apply: the button's i() and a fresh check of adReady at tap time, so
				// the button state alone cannot queue the video.
				if (this.earnButton.i()) {
					AdManager adManager = this.activity.getAdManager();
					if (adManager.adReady) {
						adManager.activity.runOnUiThread(
								adManager.new ShowRewardedVideoTask(
										"Main Menu"));
					}
				}
				break;
			case SHOP_ID:
				// The interstitial is requested before shopScene is passed to menuScene.a.
				this.activity.getAdManager()
						.showInterstitial();
				this.menuScene.a(shopScene);
				break;
			default:
				// Any id not listed above reports the touch as unhandled.
				handled = false;
				break;
		}
		return handled;
	}

	@Override
	public final void onAdUnavailable() {
		// Called through the menuListener that onLoad registers; the EARN_ID case still checks
		// adReady on its own.
		this.earnButton.b(false);
	}

	@Override
	public final void onAdAvailable() {
		this.earnButton.b(true);
	}

	@Override
	public final void onValue(String key) {
		// Keys other than ksum and csum are ignored; a null key throws NullPointerException, as
		// any switch on a String does.
		switch (key) {
			// ksum rewrites the pass card total on keysButton; csum rewrites the coin total on
			// coinsButton.
			case "ksum":
				((org.andengine.c.f.b_2) this.keysButton.f(222)).a(StatsManager
						.getInstance().getKeysSum() + "");
				// After the text changes, the label gets an i that chains two h steps of 0.2 each,
				// from 1 to 1.2 and back to 1, for 0.4 in total.
				this.keysButton.f(222).a(new org.andengine.c.a.i(
						new org.andengine.c.a.h(0.2F, 1, 1.2F),
						new org.andengine.c.a.h(0.2F, 1.2F, 1)));
				break;
			case "csum":
				((org.andengine.c.f.b_2) this.coinsButton.f(222)).a(StatsManager
						.getInstance().getCoinsSum() + "");
				this.coinsButton.f(222).a(new org.andengine.c.a.i(
						new org.andengine.c.a.h(0.2F, 1, 1.2F),
						new org.andengine.c.a.h(0.2F, 1.2F, 1)));
				break;
		}
	}
}
