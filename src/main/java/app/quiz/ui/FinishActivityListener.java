package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Слушатель, вызываемый при завершении работы с активити вопросом
 */
public class FinishActivityListener implements View.OnClickListener {
    // Активити вопроса
    public final GuessImageByLetterActivity activity;

    /**
     * Конструктор обработчика завершения работы с активити
     *
     * @param activity активити вопроса
     */
    public FinishActivityListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Воспроизвести звук и завершить активити
        QuizUtils.playSound(1, activity.getApplicationContext());
        // The sound is played first with the application context, which outlives the activity that
        // finish() then closes.
        activity.finish();
    }
}
