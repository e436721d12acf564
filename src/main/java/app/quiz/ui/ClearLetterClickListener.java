package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Removes the most recently entered letter, one per tap, and only while the question is unsolved.
 */
public class ClearLetterClickListener implements View.OnClickListener {

    public final GuessImageByLetterActivity activity;

    public ClearLetterClickListener(GuessImageByLetterActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // если вопрос ещё не разгадан
        if (activity.guessedState == 0) {
            // убираем последнюю введённую букву, проходя по массиву с последнего символа
            for (int i = activity.letterTextViews.length - 1; i >= 0; i--) {
                // Only a visible, clickable, non-empty cell is cleared. The cell's tag is the
                // index in answerButtons of the button that typed its letter, and that button is
                // shown again.
                if (activity.letterTextViews[i].getVisibility() == View.VISIBLE && activity.letterTextViews[i].isClickable() && !activity.letterTextViews[i].getText().equals("")) {
                    // показываем кнопку, нажав которую установили букву
                    activity.answerButtons[Integer.valueOf(String.valueOf(activity.letterTextViews[i].getTag()))].setVisibility(View.VISIBLE);
                    // делаем текущую букву пустой
                    activity.letterTextViews[i].setText("");
                    break;
                }
            }

            // сохраняем состояние игры для этой активности
            GuessImageByLetterActivity.saveGameState(activity);
        }
    }
}
