/*
 * Shows one a_2 built from the waiting animation at (240, 266.67) and reports SceneType.GAME; the
 * back key, disposal and onShown hooks do nothing.
 */
package net.allanex.android.games.se3.scene;

import org.andengine.c.e.a_2;

import net.allanex.android.games.se3.manager.SceneManager.SceneType;

public final class LogoScene extends BaseScene {

	@Override
	public final void onLoad() {
		
		a_2 logo = new a_2(240.f, 266.66666f, mResourceManager.waitingAnimation, vertexBufferObjectManager);		
		logo.j.a(logo.I());
		logo.a((a_2.a) null);
		d(logo);

	}

	@Override
	public final int getSceneType() {
		return SceneType.GAME;
	}
	
	@Override
	public final void onBackKeyPressed() {
		
	}
	
	@Override
	public final void disposeScene() {
	
	}

	@Override
	public final void onShown() {
	
	}

}
