/*
 * Adapts a list of Question arrays to grid rows of up to three image cells. Each row gets a
 * freshly inflated view, with one cell shown for every non-null question. The cell asks
 * ImageLoader for the question's image, passing the cell's progress bar, failure image and the
 * shared fab. Unguessed questions are grayed with a zero-saturation filter and guessed ones get a
 * tick. Tapping a cell opens GuessImageByLetterActivity with the question number taken from the
 * image's tag.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import net.prirenia.moviequiz.GuessImageByLetterActivity;
import net.prirenia.moviequiz.Question;
import net.prirenia.moviequiz.R;

public class QuestionGridAdapter extends ArrayAdapter<Question[]> implements View.OnClickListener {
    // activity
    public Activity activity;

    // floating action button passed to the image loader
    public FloatingActionButton fab;

    // class for holding all elements of a view
    private class QuestionRowHolder {
        /**
         * The three fields of each kind belong to cells 0, 1 and 2 of a row. getView picks a set
         * by the index into the row's Question array.
         */
        ImageView questionImage1;
        ImageView questionImage2;
        ImageView questionImage3;
        ImageView checkImage1;
        ImageView checkImage2;
        ImageView checkImage3;
        // progress bar, that expresses progress of image loading
        ProgressBar progressImage1;
        ProgressBar progressImage2;
        ProgressBar progressImage3;
        // image to display in case image loading failed
        ImageView failedImage1;
        ImageView failedImage2;
        ImageView failedImage3;
    }

    /** Color matrix that tints an image saturation to 0. */
    public ColorMatrix saturationMatrix;

    /**
     * Built once in the constructor from saturationMatrix and shared by every unguessed image in
     * every row.
     */
    public ColorMatrixColorFilter grayFilter;

    @Override
    public void onClick(View v) {

    }

    public QuestionGridAdapter(ArrayList<Question[]> data, Context context, Activity activity, FloatingActionButton fab) {
        super(context, R.layout.listrow_details_questions, data);
        this.activity = activity;
        this.fab = fab;

        // Saturation is set to 0 before the filter is built from the matrix, which makes the
        // filter render images in grayscale.
        saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(saturationMatrix);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final Question[] item = getItem(position);

        // convertView is not reused. Every call inflates a new row and holder, so no image, tick
        // or listener from an earlier row carries over.
        final QuestionRowHolder viewHolder = new QuestionRowHolder();
        // inflate a new view
        View result = LayoutInflater.from(getContext()).inflate(R.layout.listrow_details_questions, parent, false);

        viewHolder.questionImage1 = result.findViewById(R.id.question1InListRowDetailsImageView);
        viewHolder.questionImage2 = result.findViewById(R.id.question2InListRowDetailsImageView);
        viewHolder.questionImage3 = result.findViewById(R.id.question3InListRowDetailsImageView);

        viewHolder.checkImage1 = result.findViewById(R.id.checkImage1InListRowDetailsImageView);
        viewHolder.checkImage2 = result.findViewById(R.id.checkImage2InListRowDetailsImageView);
        viewHolder.checkImage3 = result.findViewById(R.id.checkImage3InListRowDetailsImageView);

        viewHolder.progressImage1 = result.findViewById(R.id.processLoadingImage1InListRowDetailsProgressBar);
        viewHolder.progressImage2 = result.findViewById(R.id.processLoadingImage2InListRowDetailsProgressBar);
        viewHolder.progressImage3 = result.findViewById(R.id.processLoadingImage3InListRowDetailsProgressBar);

        viewHolder.failedImage1 = result.findViewById(R.id.loadingFailedImage1InListRowDetailsImageView);
        viewHolder.failedImage2 = result.findViewById(R.id.loadingFailedImage2InListRowDetailsImageView);
        viewHolder.failedImage3 = result.findViewById(R.id.loadingFailedImage3InListRowDetailsImageView);

        result.setTag(viewHolder);

        // hide all images and check marks
        viewHolder.questionImage1.setVisibility(View.GONE);
        viewHolder.questionImage2.setVisibility(View.GONE);
        viewHolder.questionImage3.setVisibility(View.GONE);
        viewHolder.checkImage1.setVisibility(View.GONE);
        viewHolder.checkImage2.setVisibility(View.GONE);
        viewHolder.checkImage3.setVisibility(View.GONE);


        // Walks the row's array, and a null entry leaves its cell hidden. Example: {q1, null, q3}
        // shows only the first and third cells.
        for (int i = 0; i < item.length; i++) {
            if (item[i] != null) {
                // determine views
                ImageView imageView = null;
                ImageView checkedMark = null;
                ProgressBar progressBar = null;
                ImageView failedImageView = null;

                switch (i) {
                    case 0: {
                        imageView = viewHolder.questionImage1;
                        checkedMark = viewHolder.checkImage1;
                        progressBar = viewHolder.progressImage1;
                        failedImageView = viewHolder.failedImage1;
                        break;
                    }
                    case 1: {
                        imageView = viewHolder.questionImage2;
                        checkedMark = viewHolder.checkImage2;
                        progressBar = viewHolder.progressImage2;
                        failedImageView = viewHolder.failedImage2;
                        break;
                    }
                    case 2: {
                        imageView = viewHolder.questionImage3;
                        checkedMark = viewHolder.checkImage3;
                        progressBar = viewHolder.progressImage3;
                        failedImageView = viewHolder.failedImage3;
                        break;
                    }
                }

                // make current image visible
                imageView.setVisibility(View.VISIBLE);

                // fill view
                ImageLoader.getInstance(activity.getApplicationContext()).loadImage(String.valueOf(item[i].getId()),
                        "w300",
                        null,
                        imageView,
                        activity,
                        progressBar,
                        failedImageView,
                        fab,
                        null);

                // make not guessed questions gray
                if (!item[i].isAlreadyGuessed()) {
                    // Unguessed questions get the shared gray filter. Guessed ones have any filter
                    // cleared and show their tick instead.
                    imageView.setColorFilter(grayFilter);
                } else {
                    imageView.clearColorFilter();
                    // show tick because question has been guessed already
                    checkedMark.setVisibility(View.VISIBLE);
                }

                // set question id as the tag
                imageView.setTag(item[i].getNumber());

                // set onClick action on card
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // play sound
                        QuizUtils.playSound(1, getContext());
                        // start new activity with question
                        Intent intent = new Intent(getContext(), GuessImageByLetterActivity.class);
                        // Reads the number stored earlier as the clicked view's tag and sends it
                        // as a String extra. The listener therefore needs no reference to the
                        // Question itself.
                        intent.putExtra("question_number", v.getTag().toString());
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        return result;
    }
}
