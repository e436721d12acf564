/*
 * Opens the main menu at once and finishes itself, so pressing back never returns to this screen.
 */
package net.prirenia.moviequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mainIntent = new Intent(SplashActivity.this, MainMenuActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
