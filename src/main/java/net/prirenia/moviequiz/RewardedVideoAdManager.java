/*
 * Keeps one rewarded video ad loaded and pays coins when the user earns it. The constructor starts
 * the first load. showRewardedVideoAd stores the reward amount, the dialog button types and the
 * analytics event in fields, then shows the ad if one is ready. The callbacks share that state:
 * showing clears the ad and the earned flag, the earn callback credits coins and sets the flag,
 * and dismissal shows a thank-you dialog when the flag is set before loading the next ad. A fresh
 * load starts whenever an ad is dismissed, fails to show, or is requested while none is ready.
 */
package net.prirenia.moviequiz;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.quiz.ui.QuizUtils;
import app.shared.ObjectHolder;

class RewardedVideoAdManager {

    private Activity activity;
    /**
     * Null while no ad is ready: before the first load finishes, after a load failure, and once an
     * ad has started showing.
     */
    private RewardedAd mRewardedAd;
    private CoinsAndPaymentsManager coinsAndPaymentsManager;
    private String rewardedVideoAdId;
    /**
     * This is only a default; each showRewardedVideoAd call overwrites it with the amount that
     * rewardUser pays.
     */
    private int rewardAmount = 50;
    private ButtonTypeInDialogWindow prevButtonTypeInDialogWindow = null;
    private ButtonTypeInDialogWindow nextButtonTypeInDialogWindow = null;
    /**
     * Reset when an ad starts showing and set by rewardUser, so the dismiss callback can tell
     * whether the user was paid.
     */
    private boolean isUserRewardedForWatchingVideoAd = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String firebaseLogEventNameWhenRewardUser = "";



    public RewardedVideoAdManager(Activity activity, CoinsAndPaymentsManager coinsAndPaymentsManager, String rewardedVideoAdId, FirebaseAnalytics mFirebaseAnalytics) {
        this.activity = activity;
        this.coinsAndPaymentsManager = coinsAndPaymentsManager;
        this.rewardedVideoAdId = rewardedVideoAdId;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        loadAd();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Clearing the ad first means a show request made during loading finds null and reports
     * failure rather than reusing an old ad.
     */
    private void loadAd() {
        mRewardedAd = null;

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, rewardedVideoAdId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is only logged; the next show attempt starts another load.
                mRewardedAd = null;
                Log.d("MovieQuiz", loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                setFullScreenContentCallbackToRewardedAd(rewardedAd);
                Log.d("MovieQuiz", "Rewarded Ad was loaded.");
            }
        });
    }

    /**
     * Returns true when a ready ad was shown. Returns false when none was loaded, in which case
     * the user sees a toast and a fresh load begins. The parameters are stored before showing
     * because the callbacks read them later.
     */
    public boolean showRewardedVideoAd(int rewardAmount, ButtonTypeInDialogWindow prevButtonTypeInDialogWindow, ButtonTypeInDialogWindow nextButtonTypeInDialogWindow, String firebaseLogEventNameWhenRewardUser) {

        this.rewardAmount = rewardAmount;
        this.prevButtonTypeInDialogWindow = prevButtonTypeInDialogWindow;
        this.nextButtonTypeInDialogWindow = nextButtonTypeInDialogWindow;
        this.firebaseLogEventNameWhenRewardUser = firebaseLogEventNameWhenRewardUser;

        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    rewardUser();
                    Log.d("MovieQuiz", "The user earned the reward.");
                }
            });
            return true;
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.problem_with_loading_video_ad, Toast.LENGTH_LONG).show();
            loadAd();
            return false;
        }
    }

    private void setFullScreenContentCallbackToRewardedAd(RewardedAd rewardedAd) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isUserRewardedForWatchingVideoAd = false;
                // Dropping the reference as soon as the ad appears keeps the same ad from being
                // shown twice.
                mRewardedAd = null;
                Log.d("MovieQuiz", "Ad was shown.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                loadAd();
                Log.d("MovieQuiz", "Ad failed to show.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (isUserRewardedForWatchingVideoAd) {
                    String caption;
                    String text;
                    // With DOUBLE_YOUR_BONUS and no next button the text states a fixed 100 coins,
                    // and with TRIPLE_YOUR_BONUS a fixed 90. Any other combination reports
                    // rewardAmount, for example 50 by default.
                    if (prevButtonTypeInDialogWindow == ButtonTypeInDialogWindow.DOUBLE_YOUR_BONUS && nextButtonTypeInDialogWindow == null) {
                        caption = activity.getString(R.string.super_);
                        text = activity.getString(R.string.you_have_doubled_todays_bonus_to_x_coins, 100);
                    } else if (prevButtonTypeInDialogWindow == ButtonTypeInDialogWindow.TRIPLE_YOUR_BONUS && nextButtonTypeInDialogWindow == null) {
                        caption = activity.getString(R.string.super_);
                        text = activity.getString(R.string.you_have_tripled_bonus_to_x_coins, 90);
                    } else {
                        caption = activity.getString(R.string.thanks);
                        text = activity.getString(R.string.you_got_additional_coins, rewardAmount);
                    }
                    // The next button type and this manager go along to the dialog, together with
                    // the coins sound.
                    coinsAndPaymentsManager.getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(activity, caption, text, activity.getResources().getDrawable(R.drawable.ic_coins), nextButtonTypeInDialogWindow, RewardedVideoAdManager.this, false, SoundType.COINS);
                }
                // Reloading after every dismissal, paid or not, prepares an ad for the next
                // request.
                loadAd();
                Log.d("MovieQuiz", "Ad was dismissed.");
            }
        });
    }

    private void rewardUser() {
        // Coins are credited before the flag is set and the event logged, so the logged balance
        // already includes this reward.
        coinsAndPaymentsManager.updateCoinsBalance(rewardAmount);
        isUserRewardedForWatchingVideoAd = true;
        QuizUtils.logEvent(mFirebaseAnalytics, firebaseLogEventNameWhenRewardUser, new ObjectHolder<>("from_activity", activity.getClass().toString()), new ObjectHolder<>("coins_balance", coinsAndPaymentsManager.getCOINS()));
    }

}
