/*
 * Handles the next button: it plays sound 1, then moves the pager to the following question of the
 * current level, or finishes the activity after the level's last question.
 */
package app.quiz.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Next button click listener. Switches to the next question or finishes the activity.
 */
public class NextButtonListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public NextButtonListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // Levels hold 15 questions each: questionNumber 17 is question 2 of its level, so the next
        // is 3 and page index 2 is shown.
        int nextQuestionNumberInLevel =  (activity.questionNumber - 1) % 15 + 1 + 1;
        if (nextQuestionNumberInLevel <= activity.questionsInLevel) {
            activity.imageViewPager.setCurrentItem(nextQuestionNumberInLevel-1);
        } else {
            activity.finish();
        }
    }
}
