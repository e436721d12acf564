package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import adcontrol.InterstitialAdController;

/**
 * Bridges Yandex interstitial events to the controller; load failures are only logged, so no
 * reload happens until the next dismissal.
 */
public class YandexInterstitialListener implements InterstitialAdEventListener
{
    public final YandexInterstitial owner;

    public YandexInterstitialListener(YandexInterstitial interstitial)
    {
        this.owner = interstitial;
    }

    @Override
    public void onAdLoaded() {
        // Called when an ad is loaded and ready to be shown.
        Log.i("MovieQuiz", "Interstitial Ad was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // Called when an ad failed to load.
        Log.i("MovieQuiz", adRequestError.getDescription());
    }

    /**
     * Unlike the AdMob path, the owner's ad reference is kept; isReady turns false via isLoaded
     * instead.
     */
    @Override
    public void onAdShown() {
        // Called when the user has seen the ad.
        ((InterstitialAdController)this.owner.controller).onAdShown();

    }

    /**
     * Reloads through the controller's current interstitial, which load replaces with a fresh
     * InterstitialAd.
     */
    @Override
    public void onAdDismissed() {
        ((InterstitialAdController)this.owner.controller).interstitialAd.load();
        Log.d("MovieQuiz", "The ad was dismissed.");
    }

    @Override
    public void onAdClicked() {
        // Called when the user has clicked the ad.
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onReturnedToApplication() {
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }

}
