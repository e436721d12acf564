/*
 * Binds a list of LevelItem records to level cards in a ListView, reusing each row's views through
 * a ViewHolder kept as the row's tag. For each row, getView tints the card with a colour chosen by
 * level number, then fills the progress bar and the percent and count labels. It then chooses
 * between two states. An unlocked level opens QuestionListActivity with its number, while a locked
 * level shows a padlock and the points still needed and shakes when tapped.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import app.quiz.ui.LevelItem;
import app.quiz.ui.QuizUtils;

public class CustomAdapterForLevelListListView extends ArrayAdapter<LevelItem> implements View.OnClickListener {

    /**
     * Loaded once in the constructor and shared by the click handler of every locked card.
     */
    private Animation shakeAnimation;

    /**
     * Card colours indexed by level number minus one, so level 1 uses the first entry. The array
     * needs at least as many entries as the highest level number.
     */
    private int[] backgroundColorsForLevelCard;

    /**
     * Holds the row's child views so that recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        LinearLayout levelCardLinearLayout;
        ImageView padlockLevelImageView;
        TextView levelNameTextView;
        LinearLayout progressInLevelLinearLayout;
        ProgressBar numberOfGuessedQuestionsInLevelProgressBar;
        TextView percentageOfGuessedQuestionsInLevelTextView;
        TextView numberOfGuessedQuestionsInLevelTextView;
        TextView levelBlockedNowTextView;
    }

    /**
     * The row layout passed to super is the same one getView inflates.
     */
    public CustomAdapterForLevelListListView(ArrayList<LevelItem> levels, Context context, int[] backgroundColorsForLevelCard) {
        super(context, R.layout.listrow_details_level, levels);

        this.backgroundColorsForLevelCard = backgroundColorsForLevelCard;

        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * All of a row's state, including its click listener, is set again on each call. A recycled
     * row may last have shown a level in the other state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LevelItem dataModel = getItem(position);

        ViewHolder viewHolder;

        final View result;

        // A null convertView means no row is free for reuse, so a new one is inflated with
        // attachToRoot false and the ListView adds it itself.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_level, parent, false);
            viewHolder.levelCardLinearLayout = convertView.findViewById(R.id.levelCardLinearLayout);
            viewHolder.padlockLevelImageView = convertView.findViewById(R.id.padlockLevelImageView);
            viewHolder.levelNameTextView = convertView.findViewById(R.id.levelNameTextView);
            viewHolder.progressInLevelLinearLayout = convertView.findViewById(R.id.progressInLevelLinearLayout);
            viewHolder.numberOfGuessedQuestionsInLevelProgressBar = convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelProgressBar);
            viewHolder.percentageOfGuessedQuestionsInLevelTextView = convertView.findViewById(R.id.percentageOfGuessedQuestionsInLevelTextView);
            viewHolder.numberOfGuessedQuestionsInLevelTextView = convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelTextView);
            viewHolder.levelBlockedNowTextView = convertView.findViewById(R.id.levelBlockedNowTextView);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder that was set when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // SRC_ATOP tints the card's background drawable while keeping its shape; for example,
        // level 3 takes backgroundColorsForLevelCard[2].
        viewHolder.levelCardLinearLayout.getBackground().setColorFilter(backgroundColorsForLevelCard[dataModel.levelNumber - 1], PorterDuff.Mode.SRC_ATOP);

        viewHolder.levelNameTextView.setText(getContext().getString(R.string.level_name) + " " + dataModel.levelNumber);

        // Max is set before progress because ProgressBar clamps progress to the current max, which
        // may still be the previous row's value.
        viewHolder.numberOfGuessedQuestionsInLevelProgressBar.setMax(dataModel.questionCount);

        viewHolder.numberOfGuessedQuestionsInLevelProgressBar.setProgress(dataModel.guessedCount);

        // Integer percentage rounded down: 7 of 20 gives 700 / 20 = 35%, and 2 of 3 gives 66%.
        // questionCount must be above zero, since this division also runs for locked levels.
        viewHolder.percentageOfGuessedQuestionsInLevelTextView.setText(dataModel.guessedCount * 100 / dataModel.questionCount + "%");

        viewHolder.numberOfGuessedQuestionsInLevelTextView.setText(dataModel.guessedCount + "/" + dataModel.questionCount);

        // A pointsToUnlock of zero marks the level as open; any other value is shown as the points
        // still needed.
        if (dataModel.pointsToUnlock == 0) {
            viewHolder.progressInLevelLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.padlockLevelImageView.setVisibility(View.GONE);
            viewHolder.levelBlockedNowTextView.setVisibility(View.GONE);
            viewHolder.levelCardLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, getContext());
                    // The level number goes to QuestionListActivity in the level_number extra.
                    Intent intent = new Intent(getContext(), QuestionListActivity.class);
                    intent.putExtra("level_number", dataModel.levelNumber);
                    getContext().startActivity(intent);
                }
            });
        } else {
            viewHolder.progressInLevelLinearLayout.setVisibility(View.GONE);
            viewHolder.padlockLevelImageView.setVisibility(View.VISIBLE);
            viewHolder.levelBlockedNowTextView.setVisibility(View.VISIBLE);
            // The locked label formats the points still needed into the level_locked_for_now
            // string.
            viewHolder.levelBlockedNowTextView.setText(getContext().getResources().getString(R.string.level_locked_for_now, dataModel.pointsToUnlock));
            viewHolder.levelCardLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A locked card plays a different sound and shakes instead of opening the
                    // level.
                    QuizUtils.playSound(3, getContext());
                    v.startAnimation(shakeAnimation);
                }
            });
        }

        return result;
    }
}
