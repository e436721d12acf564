/*
 * Loads a picture from the pictures server into an ImageView with Glide, showing a progress bar
 * while it loads and, on failure, a placeholder view, a floating button and a toast. One shared
 * instance holds a Volley queue for a side lookup by movie id. Static fields keep the context and
 * the last error toast across calls. For the several-pictures quiz, a successful load then covers
 * the four picture parts with a question sign and enables those parts and the visible answer
 * buttons.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import net.prirenia.moviequiz.QuizFragmentSeveralPictures;
import net.prirenia.moviequiz.R;

/**
 * A helper class to load an image into a view
 * and display a progress bar while it is loading.
 */
public class ImageLoader {

    /**
     * Shared instance, created on the first getInstance call and reused by every later one.
     */
    public static ImageLoader instance = null;
    /**
     * Context of the latest construction; the failure callback builds its toasts from this, not
     * from the per-call activity.
     */
    public static Context context = null;
    /**
     * Last error toast, kept so that a new failure can cancel the one still on screen before
     * showing its own.
     */
    public static Toast errorToast = null;
    /**
     * Holds the lookup requests; it is built on the application context, so the queue does not
     * keep an activity alive.
     */
    public RequestQueue requestQueue = null;

    public ImageLoader(Context context) {
        ImageLoader.context = context;
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        errorToast = Toast.makeText(ImageLoader.context, R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection, Toast.LENGTH_LONG);
    }

    /**
     * @return A single instance of an ImageLoader class is returned.
     */
    public static synchronized ImageLoader getInstance(Context context) {
            // Synchronized so two first calls cannot build two loaders; once one is built, the
            // context argument of later calls is ignored.
            if (instance == null) {
                instance = new ImageLoader(context);
            }
            return instance;
    }

    /**
     * Loads an image into a view and displays a progress bar while loading.
     *
     * @param fileName Image filename.
     * @param sizeFolder folder of the image size, e.g. w780
     * @param imdbId movie id
     * @param imageView Image view.
     * @param context Activity context
     * @param progressBar Progress bar.
     * @param imageViewPlaceholder View to conceal the image view.
     * @param floatingActionButton Floating button.
     * @param quizFragmentSeveralPictures Fragment class
     */
    public synchronized void loadImage(final String fileName, String sizeFolder, String imdbId, final ImageView imageView, final android.app.Activity context, final ProgressBar progressBar,
                                       final View imageViewPlaceholder, final FloatingActionButton floatingActionButton,
                                       final QuizFragmentSeveralPictures quizFragmentSeveralPictures) {
        try {
            // Clears the previous picture first, so a reused view does not show an old image while
            // the new one loads.
            imageView.setImageDrawable(null);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (imageViewPlaceholder != null) {
                imageViewPlaceholder.setVisibility(View.GONE);
            }

            /* TMDB lookup by IMDb id, the response is not used */
            if (imdbId != null) {
                // Failures while building or queueing the lookup are swallowed here, so they never
                // stop the picture load below.
                try {
                    String url = "https://api.themoviedb.org/3/find/" + imdbId + "?api_key=YOUR_TMDB_API_KEY&external_source=imdb_id";
                    String TAG_STRING_REQUEST = "TagForTMDBRequest";
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {}
                    });
                    // The tag lets the queue cancel these lookups as a group through cancelAll.
                    stringRequest.setTag(TAG_STRING_REQUEST);
                    requestQueue.add(stringRequest);
                } catch (Exception e) {}
            }

            // Throws a NullPointerException when the activity is missing, and the outer catch
            // swallows it; the progress bar made visible above then stays shown. The URL below is
            // the base, table name, size folder and file name, with ".png" only for table Pack23:
            // table T, folder w780 and file abc give base + "T/w780/abc.jpg".
            Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // The pictures' server is the default; the system property "moviequiz.pictures" points
            // a run at another one, e.g. the local server in stubs/pictures.
            RequestBuilder<Drawable> glide = Glide.with(context).load(System.getProperty("moviequiz.pictures", "https://cdn.example/pictures/moviequiz/") + QuizUtils.tableName +"/" + sizeFolder + "/" + fileName + (QuizUtils.tableName.equals("Pack23")  ? ".png" : ".jpg"));
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {

                // Returning false lets Glide still put the drawable into the view itself.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (imageViewPlaceholder != null) {
                        imageViewPlaceholder.setVisibility(View.GONE);
                    }
                    // Only the several-pictures quiz passes a fragment; other callers pass null
                    // and skip the covering step.
                    if (quizFragmentSeveralPictures != null) {
                        loadQuestionCharacterImage(quizFragmentSeveralPictures);
                    }
                    return false;
                }

                // On failure the placeholder shows in place of the progress bar; returning false
                // keeps Glide's own failure handling.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (imageViewPlaceholder != null) {
                        imageViewPlaceholder.setVisibility(View.VISIBLE);
                    }
                    if (floatingActionButton != null) {
                        floatingActionButton.show();
                    }
                    // A cancelled toast is not reused, so a fresh one is made each time; repeated
                    // failures replace each other instead of queueing up.
                    errorToast.cancel();
                    errorToast = Toast.makeText(ImageLoader.context, R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection, Toast.LENGTH_LONG);
                    errorToast.show();
                    return false;
                }
            };

            // The listener has to be attached before into(), which starts the request.
            glide = glide.listener(listener);

            glide.into(imageView);
        } catch (Exception e) {/*we do nothing*/}
    }

    /**
     * Shows the question sign in the four parts of the several-pictures quiz and enables the parts
     * and the visible answer buttons, once its picture has loaded.
     */
    public static void loadQuestionCharacterImage(QuizFragmentSeveralPictures quizFragmentSeveralPictures) {
        // Needs the fragment to be attached, since its activity supplies the assets.
        AssetManager assets = quizFragmentSeveralPictures.getActivity().getAssets();
        // The stream is closed by try-with-resources; part numbers 1 to 4 go to the top-left,
        // top-right, bottom-left and bottom-right views, each with the same light grey colour.
        try (InputStream open = assets.open("question.png")) {
            Drawable drawable = Drawable.createFromStream(open, "question.png");

            quizFragmentSeveralPictures.topLeftPartImage.setImageDrawable(quizFragmentSeveralPictures.cropPart(drawable, 1, Color.rgb(244,244,244)));
            quizFragmentSeveralPictures.topRightPartImage.setImageDrawable(quizFragmentSeveralPictures.cropPart(drawable, 2, Color.rgb(244,244,244)));
            quizFragmentSeveralPictures.bottomLeftPartImage.setImageDrawable(quizFragmentSeveralPictures.cropPart(drawable, 3, Color.rgb(244,244,244)));
            quizFragmentSeveralPictures.bottomRightPartImage.setImageDrawable(quizFragmentSeveralPictures.cropPart(drawable, 4, Color.rgb(244,244,244)));

        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the four parts keep their previous
            // drawables.
            Log.e("MovieQuiz", "ОШИБКА ЗАГРУЗКИ question.png", e);
        }

        // The parts are enabled whether or not the sign loaded, so the quiz stays playable after
        // an asset error.
        quizFragmentSeveralPictures.topLeftPartImage.setEnabled(true);
        quizFragmentSeveralPictures.topRightPartImage.setEnabled(true);
        quizFragmentSeveralPictures.bottomLeftPartImage.setEnabled(true);
        quizFragmentSeveralPictures.bottomRightPartImage.setEnabled(true);

        // Goes through the first rowCount answer rows and enables only the visible buttons, so
        // hidden answer slots stay disabled.
        for (int i = 0; i < quizFragmentSeveralPictures.rowCount; i++) {
            LinearLayout answerRowLayout = quizFragmentSeveralPictures.answerRows[i];
            for (int row = 0; row < answerRowLayout.getChildCount(); row++) {
                if (answerRowLayout.getChildAt(row).getVisibility() == View.VISIBLE) {
                    answerRowLayout.getChildAt(row).setEnabled(true);
                }
            }
        }
    }
}
