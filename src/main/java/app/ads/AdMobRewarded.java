package app.ads;

import android.app.Activity;
import android.util.Log;

import e4.q_2;

import adbase.FullScreenAd;
import quiz.RewardedAdController;

public class AdMobRewarded extends FullScreenAd
{
    public w4.c_2 rewardedAd = null;

	public AdMobRewarded(Activity activity, String adUnitId)
	{
		// Type code 2 marks a rewarded ad, matching the rewarded Yandex class.
		super(activity, adUnitId, 2);
	}

	@Override
	public void show()
	{
        if(isReady()) {
            // The reward callback is passed per show; the controller hears of the reward only
            // through it.
            rewardedAd.show((Activity) activity, new q_2() {
                @Override
                public void onUserEarnedReward(w4.b_2 rewardItem) {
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
        // Non-null means loaded and not yet shown, since the show callback clears it.
        return this.rewardedAd != null;
    }

    @Override
    public void load()
    {
        // Any exception thrown while starting the request is swallowed, leaving rewardedAd null
        // and isReady false.
        try
        {
            rewardedAd = null;
            e4.e_2.a_2 adRequestBuilder = new e4.e_2.a_2();
            e4.e_2 request = new e4.e_2(adRequestBuilder);
            w4.c_2.load((Activity)activity, (String) adUnitId, request, new w4.d_2() {
                @Override
                public void onAdLoaded(Object ad) {
                    w4.c_2  adObject = (w4.c_2) ad;
                    AdMobRewarded.this.rewardedAd = adObject;
                    // The content callback clears the reference on show and tells the controller
                    // on dismissal.
                    AdMobRewarded.this.rewardedAd.setFullScreenContentCallback(new AdMobRewardedCallback(AdMobRewarded.this));
                    Log.d("MovieQuiz", "Rewarded Ad was loaded.");
                }

                @Override
                public void onAdFailedToLoad(e4.l_2 loadAdError) {
                    // A load failure leaves nothing ready; the controller must request another
                    // load.
                    AdMobRewarded.this.rewardedAd = null;
                    Log.d("MovieQuiz", loadAdError.b);
                }
            });
        }catch (Exception ex)
        {}
    }
}
