package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Слушатель нажатия на кнопку получения монет в активити угадывания
 */
public class GetMoreCoinsListener implements View.OnClickListener {
    // Активити отгадывания
    public final GuessImageByLetterActivity activity;

    /**
     * Конструктор обработчика нажатия
     *
     * @param activity активити угадывания
     */
    public GetMoreCoinsListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click plays the sound and then opens the dialog; nothing here stops repeated clicks
     * from opening it again.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук и показать окно получения монет
        QuizUtils.playSound(1, activity.getApplicationContext());
        // Opens the earn-coins dialog. The activity's coinsManager
        // must be non-null.
        activity.coinsManager.openCoinsDialog(activity.analytics);
    }
}
