package app.quiz.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import adbase.FullScreenAd;
import app.shared.ObjectHolder;

import net.prirenia.moviequiz.R;

// A controller to show loaded ad, reward the user and start loading another ad
public class RewardedAdController {

    public Activity activity;
    public LicenseChecker store;
    public FullScreenAd adLoader;
    public FirebaseAnalytics analytics;
    public int rewardCoins = 50;
    public int multiplier = 0;
    public int bonusFlag = 0;
    public boolean rewardPending = false;
    public String rewardSource = "";

    // Called when the ad was dismissed: shows the reward dialog if a reward was earned and preloads the next ad
    public void onAdDismissed() {

        // rewardPending is set by onRewardEarned and cleared when an ad shows. Dismissing the ad
        // without earning shows no dialog.
        if(rewardPending) {

            String mainMessage;
            String extraMessage;

            // The doubled and tripled wording applies only when bonusFlag is 0. Its amounts, 100
            // and 90, are fixed and do not come from rewardCoins.
            if(multiplier == 2 && bonusFlag == 0)
            {
                mainMessage = activity.getString(R.string.super_);
                extraMessage = activity.getString(R.string.you_have_doubled_todays_bonus_to_x_coins, 100);
            } else if(multiplier == 3 && bonusFlag == 0)
            {
                mainMessage = activity.getString(R.string.super_);
                extraMessage = activity.getString(R.string.you_have_tripled_bonus_to_x_coins, 90);
            } else {
                mainMessage = activity.getString(R.string.thanks);
                extraMessage = activity.getString(R.string.you_got_additional_coins, rewardCoins);
            }

            store.dialogs.showInformationDialog(activity,
                    mainMessage,
                    extraMessage,
                    activity.getResources().getDrawable(R.drawable.ic_coins), bonusFlag, this,4,2);
        }

        // The next ad is loaded whether or not a reward was earned, so a later tryShowAd can find
        // one ready.
        adLoader.load();

        Log.d("MovieQuiz", "Ad was dismissed.");
    }

    /**
     * Coins are credited as soon as the reward is earned. The dialog waits until the ad is
     * dismissed.
     */
    public void onRewardEarned() {
        // Reward the user!
        store.addCoins(rewardCoins);

        //store the event to show later additional dialog
        rewardPending = true;

        // Log event to Firebase Analytics
        QuizUtils.logEvent(analytics,rewardSource,new ObjectHolder("from_activity", activity.getClass().toString()), new ObjectHolder("coins_balance", store.coins));

    };

    public RewardedAdController(Activity activity, LicenseChecker store, FullScreenAd adLoader, FirebaseAnalytics analytics)
    {
        this.activity = activity;
        this.store = store;
        this.adLoader = adLoader;
        this.analytics = analytics;
        this.adLoader.controller = this;
        // A failed first load is ignored, because tryShowAd loads again when no ad is ready.
        try {
            this.adLoader.load();
        }
        catch (Exception ex){}
    }

    /**
     * Stores the reward settings used later by onRewardEarned and onAdDismissed. Returns false
     * after a toast and a new load request when no ad is loaded.
     */
    public boolean tryShowAd(int rewardCoins, int multiplier, int bonusFlag, String source) {
        this.rewardCoins = rewardCoins;
        this.multiplier = multiplier;
        this.bonusFlag = bonusFlag;
        this.rewardSource = source;

        if(this.adLoader.isReady())
            this.adLoader.show();
        else {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), R.string.problem_with_loading_video_ad, Toast.LENGTH_LONG);
            toast.show();
            this.adLoader.load();
            return false;
        }
        return true;
    }
}
