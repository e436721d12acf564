/*
 * Turns a list of LevelItem records into level cards for a list view, reusing row views through a
 * holder kept in each view's tag. Each card is tinted by its level number from the supplied colour
 * array and shows the level name, a progress bar, a percentage and a guessed/total count. Whether
 * pointsToUnlock is zero decides the card's click listener. An unlocked card plays a sound and
 * opens QuestionListActivity for its level. A locked card plays another sound and shakes, using
 * one animation loaded at construction.
 */
package app.quiz.ui;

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

import net.prirenia.moviequiz.QuestionListActivity;
import net.prirenia.moviequiz.R;

public class LevelListAdapter extends ArrayAdapter<LevelItem>  implements View.OnClickListener {

    // View lookup cache
    public static class LevelViewHolder {
        public LinearLayout cardLayout;
        public ImageView lockIcon;
        public TextView nameText;
        public LinearLayout progressLayout;
        public ProgressBar progressBar;
        public TextView percentText;
        public TextView countText;
        public TextView blockedText;
    }

    /**
     * Indexed by levelNumber - 1, so level 1 uses entry 0. The array needs at least as many
     * entries as the highest level number, or getView throws ArrayIndexOutOfBoundsException.
     */
    public int[] levelColors;
    /**
     * Loaded once in the constructor and shared by the click listeners of all locked cards.
     */
    public Animation shakeAnimation;

    public LevelListAdapter(ArrayList<LevelItem> data, Context context, int[] levelColors) {
        super(context, R.layout.listrow_details_level, data);

        this.levelColors = levelColors;

        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        final LevelItem item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        LevelViewHolder viewHolder; // view lookup cache stored in tag
        // A new row is inflated with attachToRoot false, because the list view attaches it itself.
        // Its child lookups are cached in the tag, so a recycled row skips findViewById.
        if (convertView == null) {
            viewHolder = new LevelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_level, parent, false);
            viewHolder.cardLayout = convertView.findViewById(R.id.levelCardLinearLayout);
            viewHolder.lockIcon = convertView.findViewById(R.id.padlockLevelImageView);
            viewHolder.nameText = convertView.findViewById(R.id.levelNameTextView);
            viewHolder.progressLayout = convertView.findViewById(R.id.progressInLevelLinearLayout);
            viewHolder.progressBar = convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelProgressBar);
            viewHolder.percentText = convertView.findViewById(R.id.percentageOfGuessedQuestionsInLevelTextView);
            viewHolder.countText = convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelTextView);
            viewHolder.blockedText = convertView.findViewById(R.id.levelBlockedNowTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LevelViewHolder) convertView.getTag();
        }

        // Example: level 3 is tinted with levelColors[2]. SRC_ATOP paints the colour over the
        // background drawable's existing pixels.
        viewHolder.cardLayout.getBackground().setColorFilter(levelColors[item.levelNumber-1], PorterDuff.Mode.SRC_ATOP);
        viewHolder.nameText.setText(getContext().getString(R.string.level_name) + " " + item.levelNumber);

        // The maximum is set before the progress, so the bar's range is the level's question count
        // when the guessed count is applied.
        viewHolder.progressBar.setMax(item.questionCount);
        viewHolder.progressBar.setProgress(item.guessedCount);

        // Integer division truncates the result. For example, 7 of 9 guessed gives 700 / 9 = 77%.
        // A questionCount of zero throws ArithmeticException here.
        viewHolder.percentText.setText((item.guessedCount*100/item.questionCount) + "%");
        viewHolder.countText.setText(item.guessedCount + "/" + item.questionCount);

        //item.pointsToUnlock: points necessary to unlock this level
        boolean unblocked = item.pointsToUnlock == 0;

        // Both branches set all three visibilities and replace the click listener. Without this, a
        // recycled row would keep the previous level's lock state and click action.
        if(unblocked) {
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.lockIcon.setVisibility(View.GONE);
            viewHolder.blockedText.setVisibility(View.GONE);
            viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //play sound
                    QuizUtils.playSound(1, getContext());

                    Intent detailsActivityIntent = new Intent(getContext(), QuestionListActivity.class);

                    detailsActivityIntent.putExtra("level_number", item.levelNumber); //let the other Activity know which level it is

                    getContext().startActivity(detailsActivityIntent);
                }
            });
        }else{
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
            viewHolder.blockedText.setVisibility(View.VISIBLE);

            // The number of points still needed is formatted into the level_locked_for_now string
            // resource.
            viewHolder.blockedText.setText(getContext().getResources().getString(R.string.level_locked_for_now, item.pointsToUnlock));
            viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //play sound
                    QuizUtils.playSound(3, getContext());

                    // v is the card layout that was clicked, so only that card shakes.
                    v.startAnimation(shakeAnimation);
                }
            });
        }

        // Return the completed view to render on screen
        return convertView;
    }

}
