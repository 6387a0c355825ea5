// Stand-in for the cocos2d-x engine's activity (the native engine and game are not rebuilt):
// it shows the GL view from onCreateView() and hands activity results to the sign-in helper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.example.games.basegameutils.GameHelper;

public abstract class Cocos2dxActivity extends Activity {
	public GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		// In this stub the GL view becomes the whole content; cocos2d-x's activity wraps it in a
		// FrameLayout with an edit text.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mHelper.onActivityResult(requestCode, resultCode, data);
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
