// Stand-in for the icon ad loader: keeps its cells and reports its calls; no icon is fetched.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
	final List<IconCell> cells = new ArrayList<IconCell>();

	public IconLoader(String mediaCode, Context context) {
		Log.i("IconLoader", "new " + mediaCode);
	}

	public void startLoading() {
		Log.i("IconLoader", "startLoading " + cells.size());
	}

	public void stopLoading() {
		Log.i("IconLoader", "stopLoading");
	}

	public void setRefreshInterval(int seconds) {
		Log.i("IconLoader", "setRefreshInterval " + seconds);
	}
}
