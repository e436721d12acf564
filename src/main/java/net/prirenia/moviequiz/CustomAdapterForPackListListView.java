/*
 * Binds the pack cards in a pack list. Every row shows the pack name, a background tinted with the
 * pack colour, and progress as a bar, a percentage and a guessed/total count. isAvailable then
 * picks one of two states. An open pack shows its progress, and a tap stores the pack's table name
 * in QuizUtils.tableName and opens LevelListActivity. A locked pack shows a padlock and shakes
 * when tapped, and it shows either money and coin purchase buttons, when a text price is known, or
 * a message that a connection is needed. A final language check can hide the purchase controls
 * whatever the availability branch chose. One shake animation, loaded in the constructor, is
 * shared by every row.
 */
package net.prirenia.moviequiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class CustomAdapterForPackListListView extends ArrayAdapter<Pack> implements View.OnClickListener{

    /**
     * Loaded once here and reused by every locked card's click listener, instead of being loaded
     * on each tap.
     */
    private Animation shakeAnimation;

    public CustomAdapterForPackListListView(ArrayList<Pack> data, Context context) {
        super(context, R.layout.listrow_details_pack, data);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    /**
     * Left empty; card and button clicks are handled by the listeners set in getView.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Caches the twelve child views of a pack row so a recycled row needs no lookups.
     */
    private static class ViewHolder {
        LinearLayout packCardLinearLayout;
        ImageView padlockPackImageView;
        TextView packNameTextView;
        LinearLayout progressInPackLinearLayout;
        ProgressBar numberOfGuessedQuestionsInPackProgressBar;
        TextView percentageOfGuessedQuestionsInPackTextView;
        TextView numberOfGuessedQuestionsInPackTextView;
        TextView toBuyPackYouMustHaveInternetConnectionTextView;
        LinearLayout openPackButtonsLinearLayout;
        Button openPackForMoneyButton;
        Button openPackForCoinsButton;
        TextView packIsNotAvailableInCurrentLanguageTextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final Pack dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Inflation and lookups happen only when the list supplies no recycled row; otherwise the
        // cached holder is reused.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_pack, parent, false);
            viewHolder.packCardLinearLayout = convertView.findViewById(R.id.packCardLinearLayout);
            viewHolder.padlockPackImageView = convertView.findViewById(R.id.padlockPackImageView);
            viewHolder.packNameTextView = convertView.findViewById(R.id.packNameTextView);
            viewHolder.progressInPackLinearLayout = convertView.findViewById(R.id.progressInPackLinearLayout);
            viewHolder.numberOfGuessedQuestionsInPackProgressBar = convertView.findViewById(R.id.numberOfGuessedQuestionsInPackProgressBar);
            viewHolder.percentageOfGuessedQuestionsInPackTextView = convertView.findViewById(R.id.percentageOfGuessedQuestionsInPackTextView);
            viewHolder.numberOfGuessedQuestionsInPackTextView = convertView.findViewById(R.id.numberOfGuessedQuestionsInPackTextView);
            viewHolder.toBuyPackYouMustHaveInternetConnectionTextView = convertView.findViewById(R.id.toBuyPackYouMustHaveInternetConnectionTextView);
            viewHolder.openPackButtonsLinearLayout = convertView.findViewById(R.id.openPackButtonsLinearLayout);
            viewHolder.openPackForMoneyButton = convertView.findViewById(R.id.openPackForMoneyButton);
            viewHolder.openPackForCoinsButton = convertView.findViewById(R.id.openPackForCoinsButton);
            viewHolder.packIsNotAvailableInCurrentLanguageTextView = convertView.findViewById(R.id.packIsNotAvailableInCurrentLanguageTextView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // SRC_ATOP paints the pack colour only over the background drawable's opaque pixels, so
        // the card keeps its shape and takes the new tint.
        viewHolder.packCardLinearLayout.getBackground().setColorFilter(dataModel.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);

        viewHolder.packNameTextView.setText(dataModel.getPackName());

        // The max is set before the progress because setProgress clamps to the current max; a
        // recycled row with max 10 would otherwise cut a new progress of 20 down to 10.
        viewHolder.numberOfGuessedQuestionsInPackProgressBar.setMax(dataModel.getTotalNumberOfQuestions());
        viewHolder.numberOfGuessedQuestionsInPackProgressBar.setProgress(dataModel.getNumberOfGuessedQuestions());

        // Multiplying before dividing keeps integer precision: 7 guessed of 30 gives 700 / 30 =
        // 23%, while 7 / 30 * 100 would give 0. The result is truncated, not rounded.
        viewHolder.percentageOfGuessedQuestionsInPackTextView.setText((dataModel.getNumberOfGuessedQuestions()*100)/dataModel.getTotalNumberOfQuestions() + "%");
        viewHolder.numberOfGuessedQuestionsInPackTextView.setText(dataModel.getNumberOfGuessedQuestions() + "/" + dataModel.getTotalNumberOfQuestions());

        // Every path sets all four of the progress block, padlock, connection message and purchase
        // buttons, so a recycled row keeps nothing from the state it showed before.
        if (dataModel.isAvailable()) {
            //Display pack progress
            viewHolder.progressInPackLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.padlockPackImageView.setVisibility(View.GONE);
            viewHolder.toBuyPackYouMustHaveInternetConnectionTextView.setVisibility(View.GONE);
            viewHolder.openPackButtonsLinearLayout.setVisibility(View.GONE);

            viewHolder.packCardLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, getContext()); //Play button sound
                    // The chosen pack reaches the next screen through the static
                    // QuizUtils.tableName, not through an intent extra, so it must be set before
                    // startActivity. getPackNumber must be a valid index into
                    // QuizListener.packNames.
                    QuizUtils.tableName = QuizListener.packNames[dataModel.getPackNumber()];
                    Intent intent = new Intent(getContext(), LevelListActivity.class);
                    getContext().startActivity(intent);
                }
            });
        } else {
            //Display closed pack
            viewHolder.progressInPackLinearLayout.setVisibility(View.GONE);
            viewHolder.padlockPackImageView.setVisibility(View.VISIBLE);

            // A tap on a locked card never navigates; it plays a sound and shakes the card that
            // was tapped.
            viewHolder.packCardLinearLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    QuizUtils.playSound(3, getContext()); //play clicking on non existing button sound
                    v.startAnimation(shakeAnimation);
                }
            });

            // Purchase button listeners are set only in this branch; in the other branch the
            // buttons are hidden, so listeners left over from a recycled row cannot be clicked.
            if ((dataModel.getTextPrice() != null)) { //Needs to be purchase for money
                viewHolder.openPackForMoneyButton.setText(getContext().getString(R.string.open_for, dataModel.getTextPrice()));
                viewHolder.openPackForMoneyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, getContext()); //Play button sound
                        dataModel.purchaseForMoney();
                    }
                });

                // The coin price is an int, converted with String.valueOf and substituted into the
                // open_for_coins string.
                viewHolder.openPackForCoinsButton.setText(getContext().getString(R.string.open_for_coins, String.valueOf(dataModel.getPriceCoins())));
                viewHolder.openPackForCoinsButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, getContext()); //Play button sound
                        dataModel.purchaseForCoins();
                    }
                });

                viewHolder.toBuyPackYouMustHaveInternetConnectionTextView.setVisibility(View.GONE);
                viewHolder.openPackButtonsLinearLayout.setVisibility(View.VISIBLE);
            } else { //Must have internet connection to find out pack purchase price
                viewHolder.toBuyPackYouMustHaveInternetConnectionTextView.setVisibility(View.VISIBLE);
                viewHolder.openPackButtonsLinearLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the availability branch and overrides it. For a pack not offered in the
        // current language, the connection message and purchase buttons are hidden even when a
        // price is known. The padlock and progress choices made above stay as they are.
        if (dataModel.isAvailableInCurrentLanguage()) {
            viewHolder.packIsNotAvailableInCurrentLanguageTextView.setVisibility(View.GONE);
        } else {
            viewHolder.toBuyPackYouMustHaveInternetConnectionTextView.setVisibility(View.GONE);
            viewHolder.openPackButtonsLinearLayout.setVisibility(View.GONE);
            viewHolder.packIsNotAvailableInCurrentLanguageTextView.setVisibility(View.VISIBLE);
        }

        // Return the completed view to render on screen
        return convertView;
    }
}
