/*
 * Wraps a Yandex interstitial that is recreated on every load with a YandexInterstitialListener
 * pointing back here; isReady requires the ad to exist and report loaded.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import adbase.FullScreenAd;

public class YandexInterstitial extends FullScreenAd
{
    public InterstitialAd interstitialAd = null;

	public YandexInterstitial(Activity activity, String adUnitId)
	{
		super(activity, adUnitId, 1);
	}

	@Override
	public void show()
	{
        if(isReady())
	    	this.interstitialAd.show();
	}

    @Override
    public boolean isReady()
    {
        return this.interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void load() {
        // The previous ad is destroyed before a new one replaces it, so the old instance is
        // released first.
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        this.interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.setInterstitialAdEventListener(new YandexInterstitialListener(this));
        interstitialAd.loadAd(adRequest);
    }
}
