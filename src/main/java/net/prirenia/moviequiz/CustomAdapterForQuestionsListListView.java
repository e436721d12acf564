/*
 * Binds rows of a question grid, where each list item is a Question array of up to three slots.
 * Every call inflates a new row and hides all three question images and check marks. For each
 * non-null slot it picks the matching set of views, shows the image and asks
 * QuestionImageLoaderSingleton to load it by question id. It then grays out an unguessed question
 * with a shared saturation-0 filter, or shows a check mark for a guessed one, and sets a click
 * that opens GuessImageByLetterActivity with the question number. The grayscale filter is built
 * once in the constructor and applied to every unguessed image.
 */
package net.prirenia.moviequiz;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.quiz.ui.QuizUtils;

public class CustomAdapterForQuestionsListListView extends ArrayAdapter<Question[]> implements View.OnClickListener {

    //Cached items
    ColorMatrix matrix;
    /**
     * One filter instance, built from the saturation-0 matrix, is shared by every unguessed image
     * instead of being rebuilt on each bind.
     */
    ColorMatrixColorFilter filter;
    /**
     * Not used by the adapter itself; it is passed to the image loader on every load, together
     * with the activity.
     */
    private FloatingActionButton floatingActionButton;
    private Activity activity;

    public CustomAdapterForQuestionsListListView(ArrayList<Question[]> data, Context context, Activity activity, FloatingActionButton floatingActionButton) {
        super(context, R.layout.listrow_details_questions, data);
        this.activity = activity;
        this.floatingActionButton = floatingActionButton;
        //Cached items
        matrix = new ColorMatrix();
        matrix.setSaturation(0);  //0 means grayscale
        filter = new ColorMatrixColorFilter(matrix);
    }


    /**
     * Left empty; each question image gets its own click listener in getView.
     */
    @Override
    public void onClick(View v) {


    }

    /**
     * A new holder is built on every getView call, because the row view is always replaced rather
     * than recycled.
     */
    private class ViewHolder {
        ImageView question1InListRowDetailsImageView;
        ImageView question2InListRowDetailsImageView;
        ImageView question3InListRowDetailsImageView;
        ImageView checkImage1InListRowDetailsImageView;
        ImageView checkImage2InListRowDetailsImageView;
        ImageView checkImage3InListRowDetailsImageView;
        ProgressBar processLoadingImage1InListRowDetailsProgressBar;
        ProgressBar processLoadingImage2InListRowDetailsProgressBar;
        ProgressBar processLoadingImage3InListRowDetailsProgressBar;
        ImageView loadingFailedImage1InListRowDetailsImageView;
        ImageView loadingFailedImage2InListRowDetailsImageView;
        ImageView loadingFailedImage3InListRowDetailsImageView;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Question[] dataModel = getItem(position); // Question[] that contains up to 3 questions, each of which is not yet or already guessed
        // The convertView passed in is ignored and overwritten, so no visibility, colour filter or
        // listener from a previously shown row can carry over into this one.
        CustomAdapterForQuestionsListListView.ViewHolder viewHolder; // view lookup cache stored in tag

        // A new row view is always inflated
        viewHolder = new CustomAdapterForQuestionsListListView.ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(R.layout.listrow_details_questions, parent, false);
        viewHolder.question1InListRowDetailsImageView = convertView.findViewById(R.id.question1InListRowDetailsImageView);
        viewHolder.question2InListRowDetailsImageView = convertView.findViewById(R.id.question2InListRowDetailsImageView);
        viewHolder.question3InListRowDetailsImageView = convertView.findViewById(R.id.question3InListRowDetailsImageView);
        viewHolder.checkImage1InListRowDetailsImageView = convertView.findViewById(R.id.checkImage1InListRowDetailsImageView);
        viewHolder.checkImage2InListRowDetailsImageView = convertView.findViewById(R.id.checkImage2InListRowDetailsImageView);
        viewHolder.checkImage3InListRowDetailsImageView = convertView.findViewById(R.id.checkImage3InListRowDetailsImageView);
        viewHolder.processLoadingImage1InListRowDetailsProgressBar = convertView.findViewById(R.id.processLoadingImage1InListRowDetailsProgressBar);
        viewHolder.processLoadingImage2InListRowDetailsProgressBar = convertView.findViewById(R.id.processLoadingImage2InListRowDetailsProgressBar);
        viewHolder.processLoadingImage3InListRowDetailsProgressBar = convertView.findViewById(R.id.processLoadingImage3InListRowDetailsProgressBar);
        viewHolder.loadingFailedImage1InListRowDetailsImageView = convertView.findViewById(R.id.loadingFailedImage1InListRowDetailsImageView);
        viewHolder.loadingFailedImage2InListRowDetailsImageView = convertView.findViewById(R.id.loadingFailedImage2InListRowDetailsImageView);
        viewHolder.loadingFailedImage3InListRowDetailsImageView = convertView.findViewById(R.id.loadingFailedImage3InListRowDetailsImageView);

        convertView.setTag(viewHolder);

        //Setting default state of questions in listrow as invisible (gone)
        viewHolder.question1InListRowDetailsImageView.setVisibility(View.GONE);
        viewHolder.question2InListRowDetailsImageView.setVisibility(View.GONE);
        viewHolder.question3InListRowDetailsImageView.setVisibility(View.GONE);
        viewHolder.checkImage1InListRowDetailsImageView.setVisibility(View.GONE);
        viewHolder.checkImage2InListRowDetailsImageView.setVisibility(View.GONE);
        viewHolder.checkImage3InListRowDetailsImageView.setVisibility(View.GONE);

        // The array may hold fewer than three entries, and a null entry skips its slot, leaving
        // its views hidden.
        for (int i = 0; i < dataModel.length; i++) { //i - int number of element of Question[] (because Question[] could contain from 1 to 3 questions)
            if (dataModel[i] != null) {

                //Common variable for every question in listrow
                ImageView question = null;
                ImageView checkImageView = null;
                ProgressBar processLoadingImageProgressBar = null;
                ImageView loadingFailedImageView = null;

                // Maps the slot index to its set of views. Only indices 0 to 2 have views, so the
                // array must hold at most three entries.
                switch (i) {
                    case 0: {
                        question = viewHolder.question1InListRowDetailsImageView;
                        checkImageView = viewHolder.checkImage1InListRowDetailsImageView;
                        processLoadingImageProgressBar = viewHolder.processLoadingImage1InListRowDetailsProgressBar;
                        loadingFailedImageView = viewHolder.loadingFailedImage1InListRowDetailsImageView;
                        break;
                    }
                    case 1: {
                        question = viewHolder.question2InListRowDetailsImageView;
                        checkImageView = viewHolder.checkImage2InListRowDetailsImageView;
                        processLoadingImageProgressBar = viewHolder.processLoadingImage2InListRowDetailsProgressBar;
                        loadingFailedImageView = viewHolder.loadingFailedImage2InListRowDetailsImageView;
                        break;
                    }
                    case 2: {
                        question = viewHolder.question3InListRowDetailsImageView;
                        checkImageView = viewHolder.checkImage3InListRowDetailsImageView;
                        processLoadingImageProgressBar = viewHolder.processLoadingImage3InListRowDetailsProgressBar;
                        loadingFailedImageView = viewHolder.loadingFailedImage3InListRowDetailsImageView;
                        break;
                    }
                }

                //Displays this question in the listrow
                question.setVisibility(View.VISIBLE);

                // The question id, turned into a string, selects the image. The application
                // context is used to get the singleton, while the activity, the slot's progress
                // bar, its failure image and the shared floating action button are handed to the
                // load call.
                QuestionImageLoaderSingleton.getInstance(activity.getApplicationContext()).loadImageToImageView(
                        String.valueOf(dataModel[i].getId()), "w300",
                        null, question, activity, processLoadingImageProgressBar, loadingFailedImageView, floatingActionButton, null);

                // Exactly one of the two looks applies: an unguessed question is drawn in
                // grayscale, and a guessed one is drawn in full colour with its check mark shown.
                if (!dataModel[i].isAlreadyGuessed()) { //If question has not been guessed yet
                    question.setColorFilter(filter); //Sets Gray scale filter
                } else {
                    question.clearColorFilter();
                    checkImageView.setVisibility(View.VISIBLE);
                }
                // The tag of the image view, not of the row, holds the question number. The row's
                // own tag holds the ViewHolder, and the click reads the number back through v so
                // the listener captures no question.
                question.setTag(dataModel[i].getNumber()); //We use tag attribute of common question image view to store questions number
                question.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        QuizUtils.playSound(1, getContext()); //Play button sound

                        Intent intent = new Intent(getContext(), GuessImageByLetterActivity.class);
                        // The number is sent as a string extra under "question_number"; a question
                        // numbered 12 arrives as "12".
                        intent.putExtra("question_number", v.getTag().toString());

                        getContext().startActivity(intent);
                    }
                });
            }
        }

        // Return the completed view to render on screen
        return convertView;
    }


}
