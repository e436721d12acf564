/*
 * Builds and shows a full-screen information dialog. Its title, description and icon each appear
 * only when given, and a multiplier picks at most one reward-ad button. Every button and close
 * control plays sound code 1 first. Ad buttons dismiss the dialog only when
 * RewardedAdController.tryShowAd returns true. After the dialog is shown, an optional sound and an
 * optional confetti burst run. Any exception thrown while building or showing is caught and
 * dropped, so a failure leaves no dialog on screen and reaches no caller.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.prirenia.moviequiz.R;


public class InformationDialogHelper {

    public void showInformationDialog(final Context context,
                               String text,
                               String description,
                               Drawable drawable,
                               final int quizRewardCoinsMultiplier,
                               final RewardedAdController adController,
                               int soundCode,
                               int confettiSettingsIndex) {
        // Everything sits inside one catch-all. A view missing from the layout therefore stops the
        // dialog silently instead of crashing the caller.
        try {
            // create information dialog
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // Touches outside do not close the dialog. Only the two close controls and a
            // successful ad button dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // set layout
            dialog.setContentView(R.layout.display_information_dialog);

            // close dialog button
            ImageButton closeButton = dialog.findViewById(R.id.informationDialogCloseImageButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // play sound
                    QuizUtils.playSound(1, context);
                    // close dialog
                    dialog.dismiss();
                }
            });

            // set title
            final TextView titleTextView = dialog.findViewById(R.id.informationDialogTitleTextView);
            // Title, description and icon follow the same rule. Null hides the view with GONE so
            // it takes no space; any other value shows it.
            if (text != null)
            {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(text);
            }
            else
                titleTextView.setVisibility(View.GONE);

            // set description
            final TextView descriptionTextView = dialog.findViewById(R.id.informationDialogTextTextView);
            if (description != null)
            {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(description);
            }
            else
                descriptionTextView.setVisibility(View.GONE);

            // set icon
            final ImageView imageView = dialog.findViewById(R.id.informationDialogTextIconImageView);
            if (drawable != null)
            {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(drawable);
            }
            else
                imageView.setVisibility(View.GONE);

            final Button doubleCoinsVideoButton = dialog.findViewById(R.id.watchAdsVideoAgainButton);
            Button doubleDailyBonusCoinsButton = dialog.findViewById(R.id.doubleYourBonusButton);
            Button tripleLevelCompleteCoinsButton = dialog.findViewById(R.id.tripleYourBonusButton);

            // A multiplier of 0 or a null controller hides all three ad buttons. Multipliers 1, 2
            // and 3 each keep one button and hide the other two.
            if (quizRewardCoinsMultiplier == 0 || adController == null) {
                // hide all buttons
                doubleCoinsVideoButton.setVisibility(View.GONE);
                doubleDailyBonusCoinsButton.setVisibility(View.GONE);
                tripleLevelCompleteCoinsButton.setVisibility(View.GONE);
            } else {
                // select appropriate button
                if (quizRewardCoinsMultiplier == 1) {
                    doubleDailyBonusCoinsButton.setVisibility(View.GONE);
                    tripleLevelCompleteCoinsButton.setVisibility(View.GONE);

                    // set text for watch video button
                    doubleCoinsVideoButton.setText(adController.activity.getString(R.string.watch_video_again_for_coins, 60));
                    // set on click listener
                    doubleCoinsVideoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // play sound
                            QuizUtils.playSound(1, context);
                            // try to show reward ad
                            if (adController.tryShowAd(60, quizRewardCoinsMultiplier, 1, "watch_video_ads_again"))
                                // close dialog
                                dialog.dismiss();
                        }
                    });
                } else if (quizRewardCoinsMultiplier == 2) {
                    doubleCoinsVideoButton.setVisibility(View.GONE);
                    tripleLevelCompleteCoinsButton.setVisibility(View.GONE);

                    doubleDailyBonusCoinsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // play sound
                            QuizUtils.playSound(1, context);
                            // try to show reward ad
                            if (adController.tryShowAd(50, quizRewardCoinsMultiplier, 0, "double_daily_coins_bonus"))
                                // close dialog
                                dialog.dismiss();
                        }
                    });
                } else if (quizRewardCoinsMultiplier == 3) {
                    doubleCoinsVideoButton.setVisibility(View.GONE);
                    doubleDailyBonusCoinsButton.setVisibility(View.GONE);

                    tripleLevelCompleteCoinsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // play sound
                            QuizUtils.playSound(1, context);
                            // try to show reward ad
                            if (adController.tryShowAd(60, quizRewardCoinsMultiplier, 0, "triple_level_complete_coins_bonus"))
                                // close dialog
                                dialog.dismiss();
                        }
                    });
                }
            }

            // close dialog button
            final Button closeDialogButton = dialog.findViewById(R.id.informationDialogCloseButton);
            closeDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // play sound
                    QuizUtils.playSound(1, context);
                    // close dialog
                    dialog.dismiss();
                }
            });

            // Confetti is skipped only when confettiSettingsIndex is 1. Any other value, 0
            // included, builds the effect on konfettiView and later passes the same index to
            // launchBurst.
            ConfettiEffects confettiEffects = null;
            if (confettiSettingsIndex != 1)
                // instantiate ConfettiEffects class
                confettiEffects = new ConfettiEffects(dialog.findViewById(R.id.konfettiView));

            // set animations for dialog
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
            // display dialog
            dialog.show();

            //  play sound
            if (soundCode != 0)
                QuizUtils.playSound(soundCode, context);

            // call ConfettiEffects launch method if it is not null
            if (confettiEffects != null)
                confettiEffects.launchBurst(confettiSettingsIndex);

        } catch (Exception e) {
        }
    }
}
