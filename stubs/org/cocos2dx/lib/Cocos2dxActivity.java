// Stand-in for the cocos2d-x game engine's activity (the engine is not part of this project):
// it only shows the view that onCreateView() builds.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Here the GL view is the whole content; cocos2d-x instead wraps it in a FrameLayout.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
