/*
 * Shows one film's image full screen in a zoomable PhotoView, with a back button that plays a
 * sound and closes the activity. The film id comes from the launching intent, and the same
 * ImageLoader call runs once on creation and again each time the retry layout is tapped. The
 * progress bar and retry layout are handed to that call with the view and this activity as
 * listener.
 */
package net.prirenia.moviequiz;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.ImageLoader;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class ScaledImageViewer extends AppCompatActivity implements QuizListener {

    public PhotoView photoView;
    public String filmId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, so these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            // getSupportActionBar can return null, and the resulting exception is swallowed so the
            // screen still opens.
            getSupportActionBar().hide();
        } catch (Exception ignored) {}
        setContentView(R.layout.activity_scaled_image_viewer);

        ImageButton topBarBackImageButton = findViewById(R.id.backFromScaledImageViewerImageButton);
        topBarBackImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuizUtils.playSound(1, getApplicationContext());
                    finish();
                }
        });

        // Stays null if the intent carries no "f_id" extra; the loads below receive it as is.
        filmId = getIntent().getStringExtra("f_id");

        photoView = findViewById(R.id.scalingPhotoView);

        final ProgressBar progressBar = findViewById(R.id.processLoadingImageScalingProgressBar);
        final LinearLayout retryLayout = findViewById(R.id.retryLoadImageScalingLinearLayout);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getApplicationContext());
                // The layout is hidden before loading again, so the retry control no longer shows
                // while the new attempt runs.
                retryLayout.setVisibility(View.GONE);
                ImageLoader.getInstance(getApplicationContext()).loadImage(filmId, "w1280", null, photoView, ScaledImageViewer.this, progressBar, retryLayout, null, null);
            }
        });
        // Initial load, with the same arguments as the retry handler so both paths request the
        // "w1280" size into the same views.
        ImageLoader.getInstance(getApplicationContext()).loadImage(filmId, "w1280", null, photoView, ScaledImageViewer.this, progressBar, retryLayout, null, null);
    }
}
