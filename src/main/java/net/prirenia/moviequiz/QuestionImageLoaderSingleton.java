/*
 * Loads quiz pictures into image views through Glide and keeps the spinner, error panel, floating
 * button and error toast in step with the outcome. One process-wide instance owns a Volley request
 * queue and a toast, both built from the context given on the first getInstance call. Each
 * loadImageToImageView call clears the view, shows the progress bar and queues a tagged lookup
 * request when an IMDb id is given. It then starts the Glide load, whose listener routes to the
 * success or failure helper. cancelAllRequest drops the queued lookups by their shared tag.
 */
package net.prirenia.moviequiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.quiz.ui.ImageLoader;
import app.quiz.ui.QuizUtils;

public class QuestionImageLoaderSingleton {

    /**
     * Created lazily by getInstance; later calls reuse it and ignore their context argument.
     */
    private static QuestionImageLoaderSingleton instance;
    private RequestQueue requestQueue;
    /**
     * Static and set only by the constructor, so it stays the first caller's context for the life
     * of the process.
     */
    private static Context applicationContext;
    private static Toast errorToast;
    private static final String TAG_FOR_REQUEST = "TagForTMDBRequest";

    /**
     * The queue is reset to null first so that getRequestQueue builds it from the context just
     * stored.
     */
    private QuestionImageLoaderSingleton(Context context) {
        requestQueue = null;
        applicationContext = context;
        requestQueue = getRequestQueue();
        createErrorToast();
    }

    /**
     * Synchronized so two threads cannot both see null and build separate instances.
     */
    public static synchronized QuestionImageLoaderSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionImageLoaderSingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(applicationContext.getApplicationContext());
        }
        return requestQueue;
    }

    private void createErrorToast() {
        errorToast = Toast.makeText(applicationContext, R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection, Toast.LENGTH_LONG);
    }

    private String getFolderNameWithImages() {
        return QuizUtils.tableName;
    }

    /**
     * A null progressBar, viewDisplayingWhenError, floatingActionButton or
     * quizFragmentSeveralPictures is skipped, but imageView and activity are used without a check.
     * The method is synchronized on the instance, though the Glide outcome arrives later through
     * the listener.
     */
    public synchronized void loadImageToImageView(final String id, final String imageSize, final String imdbID, final ImageView imageView, final Activity activity, final ProgressBar progressBar, final View viewDisplayingWhenError, final FloatingActionButton floatingActionButton, final QuizFragmentSeveralPictures quizFragmentSeveralPictures) {

        try {
            // Clearing first keeps a stale picture from showing while the new one loads, and lets
            // callers test for null to tell whether the picture is ready.
            imageView.setImageDrawable(null);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (viewDisplayingWhenError != null) {
                viewDisplayingWhenError.setVisibility(View.GONE);
            }

            if (imdbID != null) {
                try {
                    String url_movie_data = "https://api.themoviedb.org/3/find/" + imdbID + "?api_key=YOUR_TMDB_API_KEY&external_source=imdb_id";
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url_movie_data,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                    // The shared tag lets cancelAllRequest remove every pending request of this
                    // kind at once.
                    stringRequest.setTag(TAG_FOR_REQUEST);
                    requestQueue.add(stringRequest);
                } catch (Exception e) {
                }
            }

            // The URL is built from the subject folder, the size segment such as "w780", the id
            // and the game's image format suffix.
            // The pictures' server is the default; the system property "moviequiz.pictures" points
            // a run at another one, e.g. the local server in stubs/pictures.
            Glide.with(activity).load(System.getProperty("moviequiz.pictures", "https://images.example/pictures/moviequiz/") + getFolderNameWithImages() + "/" + imageSize + "/" + id + (QuizUtils.tableName.equals("Pack23") ? ".png" : ".jpg")).listener(new RequestListener<Drawable>() {
                // Returning false leaves Glide to finish its normal failure handling on the target
                // after the helper has updated the views.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    actionsWhenImageLoadFail(progressBar, viewDisplayingWhenError, floatingActionButton);
                    return false;
                }

                // Returning false lets Glide put the drawable into imageView as usual; the helper
                // only adjusts the surrounding views.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    actionsWhenImageLoadSuccess(progressBar, viewDisplayingWhenError, quizFragmentSeveralPictures);
                    return false;
                }
            }).into(imageView);

        } catch (Exception e) {
            // Anything thrown while setting up the load, before Glide reports back, ends in the
            // same failure state.
            actionsWhenImageLoadFail(progressBar, viewDisplayingWhenError, floatingActionButton);
        }
    }

    /**
     * On success the spinner and error panel are hidden, and a given quiz fragment is told to load
     * its character image next.
     */
    private void actionsWhenImageLoadSuccess(ProgressBar progressBar, View viewDisplayingWhenError, QuizFragmentSeveralPictures quizFragmentSeveralPictures) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (viewDisplayingWhenError != null) {
            viewDisplayingWhenError.setVisibility(View.GONE);
        }
        if (quizFragmentSeveralPictures != null) {
            ImageLoader.loadQuestionCharacterImage(quizFragmentSeveralPictures);
        }
    }

    /**
     * On failure the spinner hides, the error panel and the floating button appear, and the error
     * toast is shown.
     */
    private void actionsWhenImageLoadFail(ProgressBar progressBar, View viewDisplayingWhenError, FloatingActionButton floatingActionButton) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (viewDisplayingWhenError != null) {
            viewDisplayingWhenError.setVisibility(View.VISIBLE);
        }
        if (floatingActionButton != null) {
            floatingActionButton.show();
        }
        // Cancelling the previous toast and making a new one means repeated failures show one
        // fresh message instead of waiting behind the last.
        errorToast.cancel();
        createErrorToast();
        errorToast.show();
    }

    /**
     * Only the tagged lookup requests are removed; Glide loads that have already started are
     * untouched, and the activity argument is not used.
     */
    public synchronized void cancelAllRequest(Activity activity) {
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG_FOR_REQUEST);
        }
    }

}
