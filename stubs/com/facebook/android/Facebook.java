// Stand-in for the Facebook sign-in and feed dialog: authorize starts a login screen for a
// result, and the dialog is only reported; no Facebook service is reached.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class Facebook {
	public static final String ACTION_LOGIN = "com.facebook.android.LOGIN";
	public static final int REQUEST_CODE = 32665;
	private final String appId;
	private boolean sessionValid;
	private DialogListener authListener;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		Log.i("Facebook", "authorize " + appId + " " + String.join(",", permissions));
		authListener = listener;
		activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		Log.i("Facebook", "authorizeCallback " + requestCode + " " + resultCode);
		sessionValid = resultCode == Activity.RESULT_OK;
		if (sessionValid) authListener.onComplete(data != null && data.getExtras() != null ? data.getExtras() : new Bundle());
		else authListener.onCancel();
	}

	/**
	 * This stub only logs and never calls the listener, unlike the Facebook SDK, which shows the
	 * feed dialog and reports the outcome to the listener.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		StringBuilder params = new StringBuilder();
		for (String key : new TreeSet<String>(parameters.keySet()))
			params.append(' ').append(key).append('=').append(parameters.getString(key));
		Log.i("Facebook", "dialog " + action + params);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
