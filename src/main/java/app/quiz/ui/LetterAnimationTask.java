/*
 * A Runnable that loads the activity's next question, then starts the same carousel animation on
 * both its text-view layout and its button frame.
 */
package app.quiz.ui;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

public class LetterAnimationTask implements Runnable{

    public final GuessImageByLetterActivity activity;

    @Override
    public void run() {
        activity.loadQuestion();
        activity.allTextViewsLayout.startAnimation(activity.carouselToLeftPart2Animation);
        activity.buttonsFrameLayout.startAnimation(activity.carouselToLeftPart2Animation);
    }

    public LetterAnimationTask(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }


}
