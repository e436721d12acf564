/*
 * On click, plays the click sound, logs an "open_shop" event carrying the activity's class, and
 * starts ShopActivity from the main menu activity.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import app.shared.ObjectHolder;
import net.prirenia.moviequiz.MainMenuActivity;
import net.prirenia.moviequiz.ShopActivity;

public class ShopClickListener implements View.OnClickListener
{
    public final MainMenuActivity activity;

    @Override
    public void onClick(View v)
    {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // getClass().toString() yields "class " followed by the fully qualified class name, and
        // that string is what from_activity holds.
        QuizUtils.logEvent(activity.analytics, "open_shop",
                new ObjectHolder<>("from_activity", activity.getClass().toString()));
        Intent myintent = new Intent(activity, ShopActivity.class);
        activity.startActivity(myintent);
    }

    public ShopClickListener(MainMenuActivity activity)
    {
        this.activity = activity;
    }
}
