/*
 * Stand-in for the Cocos2d-x engine's activity (not shipped here): it keeps the running activity
 * and shows the view that the game makes.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	private static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// Unlike Cocos2d-x, no helpers start and the view isn't wrapped.
		setContentView(onCreateView());
	}
}
