// Stand-in for the AppC Cloud ad SDK: reports each call; its finish cut-in ends the activity.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.util.Log;

public class AppCCloud {
	private final Activity activity;
	public final Ad Ad = new Ad();

	public AppCCloud(Activity activity) {
		this.activity = activity;
	}

	public AppCCloud start() {
		Log.i("AppCCloud", "start");
		return this;
	}

	public void finish() {
		Log.i("AppCCloud", "finish");
	}

	public class Ad {
		public void initCutin() {
			Log.i("AppCCloud", "initCutin");
		}

		public void callCutinFinish() {
			Log.i("AppCCloud", "callCutinFinish");
			activity.finish();
		}
	}
}
