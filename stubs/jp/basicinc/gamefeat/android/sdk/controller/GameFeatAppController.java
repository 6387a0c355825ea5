// Stand-in for the GameFeat ad SDK: reports each call with its arguments; no offer wall is shown.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	public void activateGF(Context context, boolean first, boolean second, boolean third) {
		Log.i("GameFeatAppController", "activateGF " + first + " " + second + " " + third);
	}

	public void show(Context context) {
		Log.i("GameFeatAppController", "show");
	}
}
