/*
 * Keeps the activity's question number in step with the pager. Each selected page shifts
 * questionNumber by the number of pages moved. It then plays the left or right carousel animation
 * and schedules its follow-up task, or reloads the question at once when nothing moved.
 */
package app.quiz.ui;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import net.prirenia.moviequiz.GuessImageByLetterActivity;
import net.prirenia.moviequiz.R;

/**
 * Listener for events of page scrolling game.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final GuessImageByLetterActivity activity;

    public PageChangeListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index plus one is the question's place in its 15-question level: from
        // questionNumber 17 (place 2), selecting page 4 gives steps 3 and questionNumber 20.
        int steps = position + 1 - ((activity.questionNumber - 1) % 15 + 1);
        activity.questionNumber += steps;

        if (steps > 0) {
            activity.allTextViewsLayout.startAnimation(activity.carouselToLeftPart1Animation);

            activity.buttonsFrameLayout.startAnimation(activity.carouselToLeftPart1Animation);

            // The follow-up task runs only after the text and button animation time has passed.
            new Handler().postDelayed(
                    new LetterAnimationTask(activity), activity.getResources().getInteger(R.integer.animation_duration_of_textviews_and_buttons_in_main_game_mode));
        } else if (steps < 0) {
            activity.allTextViewsLayout.startAnimation(activity.carouselToRightPart1Animation);

            activity.buttonsFrameLayout.startAnimation(activity.carouselToRightPart1Animation);

            new Handler().postDelayed(
                    new StartAnimationsTask(activity), activity.getResources().getInteger(R.integer.animation_duration_of_textviews_and_buttons_in_main_game_mode));
        } else {
            activity.loadQuestion();
        }
    }

}
