/*
 * Click handler for a MainMenuActivity. It plays sound code 1 and starts GameModesActivity with a
 * bare intent.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.MainMenuActivity;

public class OpenGameModesClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public OpenGameModesClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // play sound
        QuizUtils.playSound(1, activity.getApplicationContext());

        // create an intent for starting a new activity
        Intent intent = new Intent(activity, GameModesActivity.class);
        // Unlike GameModesWithModeClickListener, no "main_game_mode" extra is added, so the
        // started activity gets an intent without it.
        activity.startActivity(intent);
    }
}
