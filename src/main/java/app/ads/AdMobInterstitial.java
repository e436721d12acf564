/*
 * Loads an AdMob interstitial through the SDK's static loader and keeps the loaded ad in a public
 * field; show does nothing until that field is set. On load the ad gets an
 * AdMobInterstitialCallback wired to this object, and a failure leaves the field null and logs the
 * SDK message.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adbase.FullScreenAd;

public class AdMobInterstitial extends FullScreenAd
{
    public InterstitialAd interstitialAd = null;

	public AdMobInterstitial(Activity activity, String adUnitId)
	{
        super(activity, adUnitId, 1);
	}

	@Override
	public void show() {
        if(isReady())
			this.interstitialAd.show(activity);
	}

    @Override
    public boolean isReady()
    {
        return this.interstitialAd != null;
    }

    @Override
    public void load()
    {
        // Cleared first so isReady reports false while the request is in flight, and a failed load
        // leaves it false.
        this.interstitialAd = null;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdMobInterstitial.this.interstitialAd = null;
                Log.i("MovieQuiz", error.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdMobInterstitial.this.interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdMobInterstitialCallback(AdMobInterstitial.this));
                Log.i("MovieQuiz", "onAdLoaded");
            }
        });
    }

}
