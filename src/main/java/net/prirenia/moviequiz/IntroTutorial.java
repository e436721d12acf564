/*
 * Shows the tutorial layout and closes itself when its close button is tapped.
 */
package net.prirenia.moviequiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizUtils;

/**
 * Explains the guessing screen. GuessImageByLetterActivity opens it once, on the first question
 * the player opens.
 */
public class IntroTutorial extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_tutorial);

        Button closeButton = findViewById(R.id.closeIntroTutorialButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sound 1 is played before finishing, so the tap is heard even as the screen goes
                // away.
                QuizUtils.playSound(1, getApplicationContext());
                // Finishing returns the player to the activity beneath it in the back stack.
                finish();
            }
        });
    }
}
