package app.ads;

import android.util.Log;

import quiz.RewardedAdController;

/**
 * Forwards AdMob rewarded full-screen events to the owner's controller, assumed to be a
 * RewardedAdController.
 */
public class AdMobRewardedCallback extends e4.k_2
{
    public final AdMobRewarded owner;

    public AdMobRewardedCallback(AdMobRewarded rewarded)
    {
        this.owner = rewarded;
    }

    @Override
    public void a()
    {
        ((RewardedAdController)this.owner.controller).onAdDismissed();
    }

    /**
     * Clears waitingForAd once the ad is on screen, so the controller stops waiting.
     */
    @Override
    public void c()
    {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.owner.rewardedAd = null;
        ((RewardedAdController)this.owner.controller).waitingForAd = false;
        Log.d("MovieQuiz", "Ad was shown.");
    }

    /**
     * On a failed show a new ad is loaded through the controller's rewarded ad.
     */
    @Override
    public void b(e4.a_2 adError)
    {
        // Called when fullscreen content failed to show.
        ((RewardedAdController)this.owner.controller).rewardedAd.load();
        Log.d("MovieQuiz", "Ad failed to show.");
    }
}
