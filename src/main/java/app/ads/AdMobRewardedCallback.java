package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.quiz.ui.RewardedAdController;

/**
 * Forwards AdMob rewarded full-screen events to the owner's controller, assumed to be a
 * RewardedAdController.
 */
public class AdMobRewardedCallback extends FullScreenContentCallback
{
    public final AdMobRewarded owner;

    public AdMobRewardedCallback(AdMobRewarded rewarded)
    {
        this.owner = rewarded;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        ((RewardedAdController)this.owner.controller).onAdDismissed();
    }

    /**
     * Clears rewardPending once the ad is on screen, so only a reward of this viewing counts.
     */
    @Override
    public void onAdShowedFullScreenContent()
    {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.owner.rewardedAd = null;
        ((RewardedAdController)this.owner.controller).rewardPending = false;
        Log.d("MovieQuiz", "Ad was shown.");
    }

    /**
     * On a failed show a new ad is loaded through the controller's rewarded ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        // Called when fullscreen content failed to show.
        ((RewardedAdController)this.owner.controller).adLoader.load();
        Log.d("MovieQuiz", "Ad failed to show.");
    }
}
