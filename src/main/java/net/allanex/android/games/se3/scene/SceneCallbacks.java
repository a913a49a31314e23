package net.allanex.android.games.se3.scene;

/**
 * Lifecycle hooks a scene implements. getSceneType returns a SceneType constant.
 */
public interface SceneCallbacks {

	int getSceneType();

	void onLoad();

	void onShow();

	void onPause();

	void onDestroy();

}
