package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Clears all entered letters on a long press. Returning true consumes the press, so the ordinary
 * click handler does not also run.
 */
public class ResetLettersLongClickListener implements View.OnLongClickListener {

    public final GuessImageByLetterActivity activity;

    public ResetLettersLongClickListener(GuessImageByLetterActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The sound plays even when the question is already solved and nothing is reset.
        QuizUtils.playSound(1, activity.getApplicationContext());

        // сбрасываем буквы, если вопрос ещё не разгадан
        if (activity.guessedState == 0) {
            // сбрасываем буквы
            GuessImageByLetterActivity.clearEnteredLetters(activity);
            // сохраняем состояние игры для этой активности
            GuessImageByLetterActivity.saveGameState(activity);
        }

        // долгое нажатие обработано
        return true;
    }
}
