/*
 * Closes the shop screen on click. It plays sound 1 through the application context, then finishes
 * the activity given to the constructor.
 */
package app.quiz.ui;

import android.view.View;

import net.prirenia.moviequiz.ShopActivity;

public class ShopCloseClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopCloseClickListener(ShopActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //play sound
        QuizUtils.playSound(1, activity.getApplicationContext());

        activity.finish();
    }
}
