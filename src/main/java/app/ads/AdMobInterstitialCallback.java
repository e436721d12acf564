package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adcontrol.InterstitialAdController;

/**
 * Ties AdMob full-screen events back to the owner's controller, which is assumed to be an
 * InterstitialAdController.
 */
public class AdMobInterstitialCallback extends FullScreenContentCallback
{
    public final AdMobInterstitial owner;

    public AdMobInterstitialCallback(AdMobInterstitial interstitial)
    {
        this.owner = interstitial;
    }

    /**
     * On dismissal the controller's current interstitial is reloaded so the next one is ready.
     */
    @Override
    public void onAdDismissedFullScreenContent()
    {
        ((InterstitialAdController)owner.controller).interstitialAd.load();
        Log.d("MovieQuiz", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.owner.interstitialAd = null;
        ((InterstitialAdController)this.owner.controller).onAdShown();
    }

    /**
     * A failed show also triggers a reload, so the ad slot is refilled rather than stuck.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        // Called when fullscreen content failed to show.
        ((InterstitialAdController)this.owner.controller).interstitialAd.load();
        Log.d("MovieQuiz", "The ad failed to show.");
    }
}
