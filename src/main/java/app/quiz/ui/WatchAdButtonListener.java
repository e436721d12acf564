/*
 * Plays sound 1 and asks the rewarded ad controller to show an ad; the watch-ads text is hidden
 * only when tryShowAd returns true.
 */
package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

public class WatchAdButtonListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public WatchAdButtonListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        if (activity.coinsManager.rewardedAdController.tryShowAd(50, 0, 1, "watch_video_ads_after_correct_answer")) {
            activity.watchVideoAdsTextView.setVisibility(View.GONE);
        };
    }
}
