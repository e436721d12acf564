package adcontrol;

import android.app.Activity;
import android.util.Log;

import adbase.FullScreenAd;

import app.quiz.ui.LicenseChecker;

/**
 * Shows a screen's interstitial ad, unless the ads are switched off. The ad's callbacks report to
 * it through onAdShown and load the next ad through interstitialAd.
 */
public class InterstitialAdController
{
	public Activity activity;
	public LicenseChecker purchases;
	public FullScreenAd interstitialAd;

	public InterstitialAdController(Activity activity, LicenseChecker purchases, FullScreenAd interstitialAd)
	{
		this.activity = activity;
		this.purchases = purchases;
		this.interstitialAd = interstitialAd;
		// Set before load() is called, so the ad already holds its controller when loading starts.
		interstitialAd.controller = this;
		// No ad is requested while the ads are off.
		if (!purchases.isAdsOff())
			interstitialAd.load();
	}

	/**
	 * Shows the loaded ad; without one, or with the ads off, nothing happens.
	 */
	public void showAd()
	{
		if (!purchases.isAdsOff() && interstitialAd.isReady())
			interstitialAd.show();
	}

	/**
	 * Only logs; nothing else happens when the ad reports that it was shown.
	 */
	public void onAdShown()
	{
		Log.d("MovieQuiz", "Interstitial ad was shown.");
	}
}
