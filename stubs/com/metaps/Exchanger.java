// Stand-in for the Metaps ad SDK: reports each call with its arguments; no ad is shown.
package com.metaps;

import android.app.Activity;
import android.util.Log;

public class Exchanger {
	public static void start(Activity activity, String applicationId, int mode, boolean testMode) {
		Log.i("Exchanger", "start " + applicationId + " " + mode + " " + testMode);
	}

	public static void showFullScreen(Activity activity, Object listener, boolean option) {
		Log.i("Exchanger", "showFullScreen " + listener + " " + option);
	}

	public static void showPrelude(Activity activity, Object listener, ExchangerPreludeConfig config) {
		Log.i("Exchanger", "showPrelude " + listener + " " + config);
	}

	public static void dismissPrelude() {
		Log.i("Exchanger", "dismissPrelude");
	}
}
