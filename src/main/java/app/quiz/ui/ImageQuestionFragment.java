/*
 * Shows one question image in a fragment and lets the player open it full size. onCreate reads two
 * string ids from the arguments. onCreateView inflates the layout, starts loading the image
 * through the shared ImageLoader instance and sets up two tap handlers. Tapping the image opens
 * ScaledImageViewer with the same file id. Tapping the retry panel repeats the original load call.
 */
package app.quiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import net.prirenia.moviequiz.R;
import net.prirenia.moviequiz.ScaledImageViewer;

public class ImageQuestionFragment extends Fragment {

    public String fileId;
    public String imdbId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, both ids become the empty string; with a bundle that lacks a
        // key, Bundle.getString gives null for that id instead.
        fileId = getArguments() != null ? getArguments().getString("f_id") : "";
        imdbId = getArguments() != null ? getArguments().getString("imdb_id") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_image, container, false);


        // Declared final so the anonymous listeners below can use it.
        final ImageView imageView = view.findViewById(R.id.imageForGuessingImageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable stays null until an image has been set on the view, so taps made
                // while loading do nothing.
                if (imageView.getDrawable() != null) {
                    QuizUtils.playSound(1, getActivity().getApplicationContext());

                    Intent intent = new Intent(getActivity(), ScaledImageViewer.class);
                    intent.putExtra("f_id", fileId);
                    startActivity(intent);
                }
            }
        });

        final ProgressBar progressBar = view.findViewById(R.id.processLoadingImageForGuessingProgressBar);
        final LinearLayout retryLoadLayout = view.findViewById(R.id.retryLoadImageForGuessingLinearLayout);
        retryLoadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // щёлкаем звуком для подтверждения
                QuizUtils.playSound(1, getActivity().getApplicationContext());

                // скрываем кнопку повторной загрузки
                retryLoadLayout.setVisibility(View.GONE);
                // The retry passes exactly the same arguments as the first load, so after a retry
                // the progress bar and panel behave as they did on the first attempt.
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(fileId, "w780", imdbId,
                                imageView, getActivity(), progressBar, retryLoadLayout,
                                null, null);
            }
        });
        // загружаем картинку
        // The loader is given the progress bar and retry panel so it can show or hide them itself.
        ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(fileId, "w780", imdbId,
                        imageView, getActivity(), progressBar, retryLoadLayout,
                        null, null);

        return view;
    }
}
