/*
 * A Runnable that advances the fragment to its next question and discards any exception that call
 * throws.
 */
package app.quiz.ui;

import net.prirenia.moviequiz.QuizFragmentSeveralPictures;

public class PicturesRefreshTask implements Runnable {

    public final QuizFragmentSeveralPictures fragment;

    @Override
    public void run() {
        try{
            fragment.nextQuestion();
        }catch (Exception ex)
        {
        }
    }

    public PicturesRefreshTask(QuizFragmentSeveralPictures fragment) {
        this.fragment = fragment;
    }
}
