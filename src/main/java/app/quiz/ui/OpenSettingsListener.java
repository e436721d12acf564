package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import net.prirenia.moviequiz.MainMenuActivity;
import net.prirenia.moviequiz.SettingsActivity;

/**
 * Класс для перехода к параметрам
 */
public class OpenSettingsListener implements View.OnClickListener {
    // Активити из которого надо перейти к настройкам
    public final MainMenuActivity menuActivity;

    /**
     * Конструктор для перехода к настройкам
     *
     * @param menuActivity активити, из которого необходимо перейти
     */
    public OpenSettingsListener(MainMenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    /**
     * The sound uses the application context. Settings open on top of the menu, which is not
     * finished and stays in the back stack.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук клика и перейти к настройкам
        QuizUtils.playSound(1, menuActivity.getApplicationContext());
        Intent in = new Intent(menuActivity, SettingsActivity.class);
        menuActivity.startActivity(in);
    }
}
