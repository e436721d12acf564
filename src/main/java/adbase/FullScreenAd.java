package adbase;

import android.app.Activity;

/**
 * Common shape of the full-screen ads (interstitial and rewarded) of both ad networks. The
 * controller that shows the ad sets itself as controller, and the ad's callbacks report to it.
 */
public abstract class FullScreenAd
{
	public Activity activity;
	public String adUnitId;
	/** 1 for an interstitial, 2 for a rewarded ad. */
	public int adType;
	/**
	 * Null until a controller assigns itself; InterstitialAdController does this in its
	 * constructor, before it loads the ad.
	 */
	public Object controller;

	public FullScreenAd(Activity activity, String adUnitId, int adType)
	{
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.adType = adType;
	}

	public abstract void show();
	public abstract boolean isReady();
	public abstract void load();
}
