package app.ads;

import android.app.Activity;
import android.util.Log;

import adbase.FullScreenAd;

public class AdMobInterstitial extends FullScreenAd
{
    public p4.a_2 interstitialAd = null;

	public AdMobInterstitial(Activity activity, String adUnitId)
	{
        // The third argument is 1 here and 2 in the rewarded ads, distinguishing the two kinds.
        super(activity, adUnitId, 1);
	}

	@Override
	public void show() {
        // A call with no loaded ad does nothing, so callers may call show freely.
        if(isReady())
			this.interstitialAd.show((Activity)activity);
	}

    @Override
    public boolean isReady()
    {
        // The reference is cleared on show and on load start, so non-null means loaded and unused.
        return this.interstitialAd != null;
    }

    @Override
    public void load()
    {
        // Cleared first so isReady is false while the new request is pending.
        this.interstitialAd = null;
        e4.e_2.a_2 adRequestBuilder = new e4.e_2.a_2();
        e4.e_2 request = new e4.e_2(adRequestBuilder);
        p4.a_2.load((Activity)activity, (String) adUnitId, request, new p4.b_2() {
            @Override
            public void onAdFailedToLoad(e4.l_2 error) {
                // A failed load leaves nothing ready; no retry is made here.
                AdMobInterstitial.this.interstitialAd = null;
                Log.i("MovieQuiz", error.b);
            }

            @Override
            public void onAdLoaded(Object ad) {
                p4.a_2 adInterstitial = (p4.a_2)ad;
                AdMobInterstitial.this.interstitialAd = adInterstitial;
                // The callback reloads after dismissal and clears the reference once the ad is
                // shown.
                adInterstitial.setFullScreenContentCallback(new AdMobInterstitialCallback(AdMobInterstitial.this));
                Log.i("MovieQuiz", "onAdLoaded");
            }
        });
    }

}
