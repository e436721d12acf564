package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import app.quiz.ui.RewardedAdController;

/**
 * Forwards Yandex rewarded events to the controller; load failures are ignored, so rewardPending
 * stays unchanged.
 */
public class YandexRewardedListener implements RewardedAdEventListener
{
    public final YandexRewarded owner;

    public YandexRewardedListener(YandexRewarded rewarded)
    {
        this.owner = rewarded;
    }

    @Override
    public void onAdLoaded() {
        Log.d("MovieQuiz", "RewardedAd was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
    }

    /**
     * Drops the owner's reference so the same ad cannot be shown again, and clears the
     * controller's rewardPending, so only a reward of this viewing counts.
     */
    @Override
    public void onAdShown() {
        this.owner.rewardedAd = null;
        ((RewardedAdController)this.owner.controller).rewardPending = false;
        Log.d("MovieQuiz", "Ad was shown.");
    }

    @Override
    public void onAdDismissed() {
        ((RewardedAdController)this.owner.controller).onAdDismissed();
    }

    @Override
    public void onReturnedToApplication() {
        // Called when the ad returns the user to the application.
    }

    @Override
    public void onLeftApplication() {
        // Called when ad users click on the ad and leave the application.
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Reward is granted on this event only, separately from dismissal, which may come before or
     * after it.
     */
    @Override
    public void onRewarded(Reward reward) {
        // Sent when the user has earned the reward.
        ((RewardedAdController)this.owner.controller).onRewardEarned();
        Log.d("MovieQuiz", "The user earned the reward.");
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }

}
