/*
 * Handles the rate button in two phases. Until the user has once submitted a star rating, it shows
 * a rating dialog preset to five stars. Submitting stores a flag, logs an event with the star
 * count and the coin balance, then opens the store page for four stars or more or shows a
 * thank-you toast for fewer. After the flag is set, each press logs a different event and opens
 * the store page directly.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import app.shared.ObjectHolder;
import net.prirenia.moviequiz.MainMenuActivity;
import net.prirenia.moviequiz.R;

public class RateButtonListener implements View.OnClickListener
{
    public final MainMenuActivity activity;

    @Override
    public void onClick(View view)
    {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // The flag is read from the license checker's preferences with a default of false, so the
        // first press always shows the dialog.
        if (!activity.licenseChecker.prefs.getBoolean("famouspeoplequizuseralreadypressedratebuttonwithselectingstars", false))
        {
            final Dialog dialog = new Dialog(activity, R.style.myAlertDialogLight);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.rank_dialog);

            final RatingBar ratingBar = dialog.findViewById(R.id.dialogRatingBar);
            ratingBar.setRating(5);

            Button button = dialog.findViewById(R.id.rankDialogButton);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View dialogView)
                {
                    QuizUtils.playSound(1, activity.getApplicationContext());

                    // The flag is stored before the rating is checked, so any submission, low or
                    // high, stops the dialog from appearing again. apply writes it asynchronously.
                    SharedPreferences.Editor editor = activity.licenseChecker.prefs.edit();
                    editor.putBoolean("famouspeoplequizuseralreadypressedratebuttonwithselectingstars", true);
                    editor.apply();

                    // The cast truncates a fractional rating, so 3.5 logs 3.
                    QuizUtils.logEvent(activity.analytics, "rank_dialog_rate_button_pressed",
                            new ObjectHolder<>("number_of_stars", (int)ratingBar.getRating()),
                            new ObjectHolder<>("coins_balance", activity.licenseChecker.coins));

                    // The float rating itself is compared, so exactly 4.0 opens the store.
                    if (ratingBar.getRating() >= 4)
                        MainMenuActivity.openStorePage(activity);
                    else
                        Toast.makeText(activity, R.string.thanks_for_rate, Toast.LENGTH_SHORT).show();

                    dialog.dismiss();
                }
            });
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
            dialog.show();
        }
        else
        {
            // Repeat presses log "rate_button_pressed" with only the coin balance; there is no
            // star count to send.
            QuizUtils.logEvent(activity.analytics, "rate_button_pressed",
                    new ObjectHolder<>("coins_balance", activity.licenseChecker.coins));

            MainMenuActivity.openStorePage(activity);
        }
    }

    public RateButtonListener(MainMenuActivity activity)
    {
        this.activity = activity;
    }
}
