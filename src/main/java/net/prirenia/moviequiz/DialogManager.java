/*
 * Shows a reusable information dialog over a transparent window. Title, text and icon are each
 * shown only when their argument is non-null. When both a button type and a RewardedVideoAdManager
 * are given, the button type selects one reward button, which asks the manager to show a rewarded
 * video with an amount and an event name. The dialog is dismissed only when that call returns
 * true. The close icon and the close button both dismiss after a button sound, and an optional
 * SoundType sound plays once the dialog is shown.
 */
package net.prirenia.moviequiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.quiz.ui.QuizUtils;

/**
 * Has no fields; each call builds and shows its own independent dialog.
 */
public class DialogManager {

    public void showDialogWindowWithCaptionAndTextAndCloseButton(final Context context, String messageTitle, String messageText, Drawable imageDrawable, final ButtonTypeInDialogWindow buttonTypeInDialogWindow, final RewardedVideoAdManager rewardedVideoAdManager, boolean isCanceledOnTouchOutside, SoundType soundType) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside); //Whether touching outside the dialog closes it

        // A transparent window background hides the default dialog frame, so only the layout's own
        // background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The content view must be set before the findViewById calls below, which search only
        // inside it.
        dialog.setContentView(R.layout.display_information_dialog);

        ImageButton closeImageButton = dialog.findViewById(R.id.informationDialogCloseImageButton);
        closeImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, context); //Play button sound
                dialog.dismiss();
            }
        });

        //Set title
        TextView titleTextView = dialog.findViewById(R.id.informationDialogTitleTextView);
        // Only null hides the title; an empty string still leaves an empty, visible view. The text
        // and icon below follow the same rule.
        if (messageTitle != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(messageTitle);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        //Set text
        TextView textTextView = dialog.findViewById(R.id.informationDialogTextTextView);
        if (messageText != null) {
            textTextView.setVisibility(View.VISIBLE);
            textTextView.setText(messageText);
        } else {
            textTextView.setVisibility(View.GONE);
        }

        //Set text icon
        ImageView iconImageView = dialog.findViewById(R.id.informationDialogTextIconImageView);
        if (imageDrawable != null) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageDrawable(imageDrawable);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        //Set watch ads video again button and his click result
        final Button watchAdsVideoAgainButton = dialog.findViewById(R.id.watchAdsVideoAgainButton);
        final Button doubleYourBonusButton = dialog.findViewById(R.id.doubleYourBonusButton);
        final Button tripleYourBonusButton = dialog.findViewById(R.id.tripleYourBonusButton);
        // Both the button type and the manager are required; if either is null, all three reward
        // buttons are hidden. Each inner branch hides the other two buttons and leaves the chosen
        // one as the layout shows it.
        if ((buttonTypeInDialogWindow != null) && (rewardedVideoAdManager != null)) {

            if (buttonTypeInDialogWindow == ButtonTypeInDialogWindow.WATCH_ADS_VIDEO_AGAIN) {
                doubleYourBonusButton.setVisibility(View.GONE);
                tripleYourBonusButton.setVisibility(View.GONE);
                // The 60 shown on the label is the same amount passed to showRewardedVideoAd
                // below, so the two values must be changed together.
                watchAdsVideoAgainButton.setText(rewardedVideoAdManager.getActivity().getString(R.string.watch_video_again_for_coins, 60)); //Display on the "Watch video again" button how many coins you gain after clicking it

                watchAdsVideoAgainButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        QuizUtils.playSound(1, context); //Play button sound

                        // The dialog closes only when the call returns true; otherwise it stays
                        // open. Only this button passes a second button type; the double and
                        // triple buttons pass null.
                        if (rewardedVideoAdManager.showRewardedVideoAd(60, buttonTypeInDialogWindow,
                                ButtonTypeInDialogWindow.WATCH_ADS_VIDEO_AGAIN, "watch_video_ads_again"
                        )) {
                            dialog.dismiss();
                        }

                    }
                });
            } else if (buttonTypeInDialogWindow == ButtonTypeInDialogWindow.DOUBLE_YOUR_BONUS) {
                watchAdsVideoAgainButton.setVisibility(View.GONE);
                tripleYourBonusButton.setVisibility(View.GONE);

                // No label is set for this button, so it keeps the text from the layout while the
                // call passes 50.
                doubleYourBonusButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        QuizUtils.playSound(1, context); //Play button sound

                        if (rewardedVideoAdManager.showRewardedVideoAd(50, buttonTypeInDialogWindow,
                                null, "double_daily_coins_bonus"
                        )) {
                            dialog.dismiss();
                        }

                    }
                });
            } else if (buttonTypeInDialogWindow == ButtonTypeInDialogWindow.TRIPLE_YOUR_BONUS) {
                watchAdsVideoAgainButton.setVisibility(View.GONE);
                doubleYourBonusButton.setVisibility(View.GONE);
                tripleYourBonusButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        QuizUtils.playSound(1, context); //Play button sound

                        if (rewardedVideoAdManager.showRewardedVideoAd(60, buttonTypeInDialogWindow,
                                null, "triple_level_complete_coins_bonus"
                        )) {
                            dialog.dismiss();
                        }

                    }
                });
            }
        } else {
            watchAdsVideoAgainButton.setVisibility(View.GONE);
            doubleYourBonusButton.setVisibility(View.GONE);
            tripleYourBonusButton.setVisibility(View.GONE);
        }


        Button closeDialogButton = dialog.findViewById(R.id.informationDialogCloseButton);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, context); //Play button sound
                dialog.dismiss();
            }
        });

        //Animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;

        dialog.show();

        // The sound plays after show(), so it starts with the dialog already on screen; the first
        // SoundType constant, ordinal 0, maps to code 1.
        if (soundType != null) {
            // SoundType's order matches playSound's codes 1 to 5.
            QuizUtils.playSound(soundType.ordinal() + 1, context);
        }
    }


}
