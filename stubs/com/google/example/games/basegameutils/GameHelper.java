// Stand-in for the Play games sign-in helper: a sign-in screen started for a result signs in on
// RESULT_OK and tells the activity; no sign-in service is reached.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameHelper {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";
	public static final int RC_SIGN_IN = 9001;
	private final Cocos2dxActivity activity;
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private boolean signedIn;

	public GameHelper(Cocos2dxActivity activity) {
		this.activity = activity;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void beginUserInitiatedSignIn() {
		Log.i("GameHelper", "beginUserInitiatedSignIn");
		activity.startActivityForResult(new Intent(ACTION_SIGN_IN), RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_SIGN_IN) return;
		Log.i("GameHelper", "onActivityResult " + resultCode);
		// In this stub, RESULT_OK signs in at once; the Play games helper instead connects its
		// client again and reports through the listener given to setup().
		signedIn = resultCode == Activity.RESULT_OK;
		if (signedIn) activity.onSignInSucceeded();
		else activity.onSignInFailed();
	}
}
