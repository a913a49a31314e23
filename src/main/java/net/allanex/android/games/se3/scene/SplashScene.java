/*
 * Shows one d built from splashRegion, moved to (240, 400) and added to the scene. The scene
 * reports SceneType.LOADING and leaves back key, disposal and onShown empty.
 */
package net.allanex.android.games.se3.scene;

import org.andengine.b.a.a_2;
import org.andengine.c.e.d;

import net.allanex.android.games.se3.manager.SceneManager.SceneType;

public final class SplashScene extends BaseScene {

	@Override
	public final void onLoad() {
		final d splashSprite=new d(0.0f,0.0f,mResourceManager.splashRegion,vertexBufferObjectManager) {
			 
		    @Override
		    protected final void a_(final org.andengine.opengl.util.d pGLState,final a_2 pCamera) {
		        super.a_(pGLState,pCamera);
		        // Runs after the inherited a_ on every call of this override.
		        pGLState.c();
		    }
		};
		
		splashSprite.b(240f, 400f);
		d(splashSprite);
	}

	@Override
	public final int getSceneType() {
		return SceneType.LOADING;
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
