/*
 * Shows one quiz picture on a pager page. The factory packs the question id and IMDb id into
 * arguments, onCreate copies them into fields, and onCreateView asks the shared image loader to
 * fill the view at size w780. The loader drives the progress bar and the retry panel, so this page
 * only wires the clicks. Tapping a loaded picture opens the full-screen viewer, and tapping the
 * retry panel hides it and starts the same load again.
 */
package net.prirenia.moviequiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.quiz.ui.QuizUtils;

public class PageQuestionImageFragment extends Fragment {

    private String id;
    private String imdbID;

    /**
     * Values travel through the argument bundle rather than a constructor, so the system can
     * rebuild the fragment with them after recreation.
     */
    public static PageQuestionImageFragment newInstance(String id, String imdbID) {
        PageQuestionImageFragment fragment = new PageQuestionImageFragment();
        Bundle args = new Bundle();
        args.putString("f_id", id);
        args.putString("imdb_id", imdbID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids fall back to the empty string, while a bundle that lacks a
        // key yields null instead.
        id = getArguments() != null ? getArguments().getString("f_id") : "";
        imdbID = getArguments() != null ? getArguments().getString("imdb_id") : "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_question_image, container, false);

        final ImageView imageForGuessingImageView = view.findViewById(R.id.imageForGuessingImageView);
        imageForGuessingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader clears the drawable before each load, so a null drawable means no
                // picture has arrived yet and the tap is ignored.
                if (imageForGuessingImageView.getDrawable() != null) {
                    QuizUtils.playSound(1, getActivity().getApplicationContext());
                    Intent zoomScaledImage = new Intent(getActivity(), ScaledImageViewer.class);
                    // Only the question id goes to the viewer; the IMDb id stays here.
                    zoomScaledImage.putExtra("f_id", id);
                    startActivity(zoomScaledImage);
                }
            }
        });

        final ProgressBar processLoadingImageForGuessingProgressBar = view.findViewById(R.id.processLoadingImageForGuessingProgressBar);

        final LinearLayout retryLoadImageForGuessingLinearLayout = view.findViewById(R.id.retryLoadImageForGuessingLinearLayout);
        retryLoadImageForGuessingLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                retryLoadImageForGuessingLinearLayout.setVisibility(View.GONE);
                QuestionImageLoaderSingleton.getInstance(getActivity().getApplicationContext()).loadImageToImageView(id, "w780", imdbID, imageForGuessingImageView, getActivity(), processLoadingImageForGuessingProgressBar, retryLoadImageForGuessingLinearLayout, null, null);

            }
        });

        // The initial load uses the same views and arguments as the retry path, so a retry repeats
        // exactly this request.
        QuestionImageLoaderSingleton.getInstance(getActivity().getApplicationContext()).loadImageToImageView(id, "w780", imdbID, imageForGuessingImageView, getActivity(), processLoadingImageForGuessingProgressBar, retryLoadImageForGuessingLinearLayout, null, null);

        return view;
    }



}
