// Stand-in for the AdMob banner: a plain solid bar that reports its calls; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "setAdUnitId " + adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		Log.i("AdView", "setAdSize " + adSize);
	}

	/**
	 * This stub does not check that a unit ID and size were set, unlike AdMob's AdView, which
	 * throws IllegalStateException.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
