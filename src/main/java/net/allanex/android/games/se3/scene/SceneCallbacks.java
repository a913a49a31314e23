package net.allanex.android.games.se3.scene;

/**
 * Hooks each scene implements: type, loading, back key, disposal, showing.
 */
public interface SceneCallbacks {

	int getSceneType();

	void onLoad();

	void onBackKeyPressed();

	void disposeScene();

	void onShown();

}
