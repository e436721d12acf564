/*
 * Loads and shows an AdMob rewarded ad for a controller that is cast to RewardedAdController. load
 * clears the current ad, requests a new one and, on success, stores it with an
 * AdMobRewardedCallback; show runs only when an ad is stored and forwards each earned reward to
 * the controller's onRewardEarned.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adbase.FullScreenAd;
import app.quiz.ui.RewardedAdController;

public class AdMobRewarded extends FullScreenAd
{
    public RewardedAd rewardedAd = null;

	public AdMobRewarded(Activity activity, String adUnitId)
	{
		super(activity, adUnitId, 2);
	}

	@Override
	public void show()
	{
        if(isReady()) {
            // The reward listener is passed with each show call, so the controller hears of the
            // reward through it, not through the full-screen callback.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    ((RewardedAdController)AdMobRewarded.this.controller).onRewardEarned();
                    Log.d("MovieQuiz", "The user earned the reward.");
                }
            });
        }
	}

    @Override
    public boolean isReady()
    {
        return this.rewardedAd != null;
    }

    @Override
    public void load()
    {
        // Any exception thrown while building or sending the request is swallowed, leaving
        // rewardedAd null so isReady stays false.
        try
        {
            rewardedAd = null;
            AdRequest request = new AdRequest.Builder().build();
            RewardedAd.load(activity, adUnitId, request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    AdMobRewarded.this.rewardedAd = ad;
                    AdMobRewarded.this.rewardedAd.setFullScreenContentCallback(new AdMobRewardedCallback(AdMobRewarded.this));
                    Log.d("MovieQuiz", "Rewarded Ad was loaded.");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdMobRewarded.this.rewardedAd = null;
                    Log.d("MovieQuiz", loadAdError.getMessage());
                }
            });
        }catch (Exception ex)
        {}
    }
}
