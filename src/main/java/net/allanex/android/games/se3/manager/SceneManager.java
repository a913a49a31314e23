/*
 * Keeps one shared manager that switches the engine between scenes and records the current one.
 * The show methods first make sure the menu assets are loaded. Each then gives engine.a an object
 * built from 0.1f and a callback. That callback's a method first passes its own handler to
 * engine.b, then calls setScene and the scene's onShown. The main menu and the waiting scene are
 * built once and reused, while a new multiplayer scene is built on every call.
 */
package net.allanex.android.games.se3.manager;

import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.scene.BaseScene;
import net.allanex.android.games.se3.scene.LogoScene;
import net.allanex.android.games.se3.scene.MainMenuScene;
import net.allanex.android.games.se3.scene.MultiplayerScene;

import org.andengine.b.a_2;

public final class SceneManager {
	public MainMenuScene mainMenu;
	public BaseScene splashScene;
	BaseScene waitingScene;
	public BaseScene multiplayerScene;
	public BaseScene activeScene;
	public final a_2 engine;
	public final MasterActivity activity;
	private static SceneManager instance;

	/**
	 * Reads engine and activity from ResourceManager, so that manager must already hold both
	 * before the first getInstance call; sceneType starts at LOADING.
	 */
	private SceneManager() {
		this.engine = ResourceManager.getInstance().engine;
		this.activity = ResourceManager.getInstance().activity;
		this.sceneType = SceneType.LOADING;
	}

	public static SceneManager getInstance() {
		if (instance == null)
			instance = new SceneManager();
		return instance;
	}

	/**
	 * Both fields are written after engine.a, so activeScene and sceneType name the scene last
	 * passed in.
	 */
	public final void setScene(BaseScene scene) {
		this.engine.a(scene);
		this.activeScene = scene;
		this.sceneType = scene.getSceneType();
	}

	/**
	 * Must run at most once, after splashScene is set: a call made before that, or a second call,
	 * reaches disposeScene on a null splashScene and throws.
	 */
	public final void disposeSplashScene() {
		ResourceManager resources = ResourceManager.getInstance();
		resources.splashTextureAtlas.l();
		resources.splashRegion = null;
		this.splashScene.disposeScene();
		this.splashScene = null;
	}

	public final static class SceneType {
		public final static int LOADING = 1, MAIN_MENU = 2, GAME = 3, RESULTS = 4, SHOP = 5, SETTINGS = 6, HELP = 7;
		private final static int[] VALUES = { LOADING, MAIN_MENU, GAME, RESULTS, SHOP, SETTINGS, HELP };

		public static int[] values() {
			// Returns a copy, so callers can't change the shared array of seven ids.
			return VALUES.clone();
		}

		protected SceneType() {
		}
	}

	public final void showMainMenu() {
		if (mainMenu == null)
			mainMenu = new MainMenuScene();
		if (!ResourceManager.getInstance().menuAssetsLoaded)
			ResourceManager.getInstance().loadMenuResources();
		this.engine.a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a() {
			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler) {
				engine.b(pTimerHandler);
				SceneManager.this.setScene(mainMenu);
				// Only the main menu path drops the multiplayer reference; showMultiplayerScene
				// builds a new scene each time anyway.
				multiplayerScene = null;
				// On MainMenuScene, onShown only rewrites the coin, pass card and best-score labels
				// and syncs, so the cached menu stays usable afterwards.
				mainMenu.onShown();
			}
		}));
	}

	public final void showWaitingScene() {
		if (waitingScene == null)
			waitingScene = new LogoScene();
		show(waitingScene);
	}

	public final void showMultiplayerScene() {
		multiplayerScene = new MultiplayerScene();
		show(multiplayerScene);
	}

	/**
	 * Same flow as showMainMenu without the multiplayer reset; scene is final so the anonymous
	 * callback can use it.
	 */
	private void show(final BaseScene scene) {
		if (!ResourceManager.getInstance().menuAssetsLoaded)
			ResourceManager.getInstance().loadMenuResources();
		this.engine.a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a() {
			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler) {
				engine.b(pTimerHandler);
				SceneManager.this.setScene(scene);
				scene.onShown();
			}
		}));
	}

	private int sceneType;
}
