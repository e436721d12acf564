package net.prirenia.moviequiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizUtils;

/**
 * The other game modes of the current table, one button each. A mode is the pair the quiz
 * screens read: QuizUtils.gameMode (1 competitive, on time; 2 free) and QuizUtils.gameVariant
 * (1 answer choices, 2 yes or no, 3 four picture parts). Variants 1 and 2 play in MainActivity,
 * variant 3 in MainActivitySeveralPictures.
 */
public class ChooseGameModeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_game_mode);

        // Six buttons cover every pairing of the two modes with the three variants.
        findViewById(R.id.competitiveChoicesButton).setOnClickListener(new GameModeClickListener(1, 1));
        findViewById(R.id.competitiveYesNoButton).setOnClickListener(new GameModeClickListener(1, 2));
        findViewById(R.id.competitivePicturePartsButton).setOnClickListener(new GameModeClickListener(1, 3));
        findViewById(R.id.freeChoicesButton).setOnClickListener(new GameModeClickListener(2, 1));
        findViewById(R.id.freeYesNoButton).setOnClickListener(new GameModeClickListener(2, 2));
        findViewById(R.id.freePicturePartsButton).setOnClickListener(new GameModeClickListener(2, 3));
    }

    /**
     * Sets the mode before the quiz screen starts, since that screen reads it in onCreate.
     */
    public class GameModeClickListener implements View.OnClickListener {

        public final int gameMode;
        public final int gameVariant;

        public GameModeClickListener(int gameMode, int gameVariant) {
            this.gameMode = gameMode;
            this.gameVariant = gameVariant;
        }

        @Override
        public void onClick(View v) {
            QuizUtils.playSound(1, getApplicationContext());

            // Set before startActivity, so the new screen reads this choice and not one left over
            // from an earlier game.
            QuizUtils.gameMode = gameMode;
            QuizUtils.gameVariant = gameVariant;

            // Only variant 3 needs the four-picture screen. Every other variant opens
            // MainActivity.
            Intent intent = new Intent(ChooseGameModeActivity.this,
                    gameVariant == 3 ? MainActivitySeveralPictures.class : MainActivity.class);
            startActivity(intent);
        }
    }
}
