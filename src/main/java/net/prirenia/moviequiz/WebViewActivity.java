/*
 * Shows a web page in an embedded WebView, with a title text, both taken from intent extras.
 * "right_answer" becomes the title and "web_address" is the page to load. A button hands the same
 * address to an external app. When the address is missing or empty, the activity asks to finish.
 */
package net.prirenia.moviequiz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizUtils;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * Kept in a field so the open-in-browser listener can read it after onCreate has returned.
     */
    public String webAddress = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide();
        }
        catch (Exception e) {

        }
        setContentView(R.layout.activity_web_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageButton backToPrevActivityImageButton = findViewById(R.id.backToGuessImageByLetterActivityImageButton);
        backToPrevActivityImageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getApplicationContext());
                finish();
            }
        });

        Intent intent = getIntent();
        String rightAnswer = intent.getStringExtra("right_answer");

        TextView titleTextView = findViewById(R.id.titleWebBrowserTextView);
        titleTextView.setText(rightAnswer);
        webAddress = intent.getStringExtra("web_address");

        if (webAddress == null || webAddress.isEmpty()) {
            // finish() only asks for the activity to close, so the rest of onCreate still runs
            // after it.
            finish();
        }

        ImageButton openInBrowserImageButton = findViewById(R.id.openInBrowserImageButton);
        openInBrowserImageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getApplicationContext());
                // ACTION_VIEW with the parsed address lets the system choose which installed app
                // opens the page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress));
                startActivity(intent);
            }
        });
        webView = findViewById(R.id.browserWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webAddress);
    }
}
