package app.quiz.ui;

import net.prirenia.moviequiz.QuizFragment;

/**
 * Moves the quiz fragment to the next question.
 */
public class QuizRefreshTask implements Runnable {
    public final QuizFragment fragment;

    public QuizRefreshTask(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Any exception from nextQuestion is swallowed, so this posted task never throws.
            fragment.nextQuestion();
        } catch (Exception e) {/*we do nothing*/}
    }
}
