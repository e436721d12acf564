/*
 * Click handler for a MainMenuActivity. It plays sound code 1, then starts GameModesActivity with
 * an integer extra on the intent.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.MainMenuActivity;

public class GameModesWithModeClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public GameModesWithModeClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // play sound
        QuizUtils.playSound(1, activity.getApplicationContext());

        // create an intent for starting a new activity
        Intent intent = new Intent(activity, GameModesActivity.class);
        // Adds the integer extra "main_game_mode" with value 1. The key is a plain string, so
        // whoever reads it must use the same spelling.
        intent.putExtra("main_game_mode", 1);
        activity.startActivity(intent);
    }
}
