/*
 * Abstract scene base that copies the shared engine, activity, camera and buffer manager from
 * ResourceManager into final fields.
 */
package net.allanex.android.games.se3.scene;

import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.ResourceManager;

import org.andengine.b.a_2;

public abstract class BaseScene extends org.andengine.c.c.e implements SceneCallbacks {
	public final org.andengine.b.a.a_2 camera;
	public final org.andengine.opengl.d.e vertexBufferObjectManager;
	public org.andengine.b.a.a.a hud;
	public final a_2 engine;
	public final MasterActivity activity;
	public final ResourceManager mResourceManager = ResourceManager
			.getInstance();

	/**
	 * onLoad runs last, after these fields are set but before any subclass field initializers run.
	 */
	public BaseScene() {
		this.engine = mResourceManager.engine;
		this.activity = mResourceManager.activity;
		this.camera = mResourceManager.camera;
		this.vertexBufferObjectManager = mResourceManager.bufferManager;
		this.onLoad();
	}
}
