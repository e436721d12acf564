package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import net.prirenia.moviequiz.ChooseGameModeActivity;
import net.prirenia.moviequiz.MainMenuActivity;

/**
 * Слушатель открытия выбора режимов игры (кино)
 */
public class OpenFilmModeListener implements View.OnClickListener {
    // Активити главного меню
    public final MainMenuActivity menuActivity;

    /**
     * Конструктор для открытия режима выбора игры
     *
     * @param activity активити
     */
    public OpenFilmModeListener(MainMenuActivity activity) {
        this.menuActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Воспроизвести звук
        QuizUtils.playSound(1, menuActivity.getApplicationContext());
        // Установить таблицу для кино и перейти к режимам кино
        QuizUtils.tableName = "Film";
        // tableName is static and must be set before the next screen starts. It keeps the value
        // Film until some other code assigns it.
        Intent intent = new Intent(menuActivity, ChooseGameModeActivity.class);
        menuActivity.startActivity(intent);
    }
}
