package app.quiz.ui;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Задача на запуск анимаций и загрузки вопроса
 */
public class StartAnimationsTask implements Runnable {
    // Активити
    public final GuessImageByLetterActivity activity;

    /**
     * Конструктор для запуска анимаций и загрузки вопросов
     *
     * @param activity активити
     */
    public StartAnimationsTask(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Загрузить вопрос, анимировать текст
        activity.loadQuestion();
        // The question is loaded before the animations start. The same Animation instance drives
        // both layouts.
        activity.allTextViewsLayout.startAnimation(activity.carouselToRightPart2Animation);
        activity.buttonsFrameLayout.startAnimation(activity.carouselToRightPart2Animation);
    }
}
