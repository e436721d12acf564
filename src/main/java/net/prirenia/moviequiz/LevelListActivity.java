/*
 * Shows the level list for the table named in QuizUtils.tableName, one row per block of 15
 * questions, each with its guessed count and remaining hints. onCreate opens the database, wires
 * the back button and creates the LicenseChecker. onResume then rebuilds the whole list from the
 * database on every return, so progress made inside a level appears at once. onPause saves the
 * list's scroll state, and onResume restores it after the new adapter is set.
 */
package net.prirenia.moviequiz;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.LevelItem;
import app.quiz.ui.LevelListAdapter;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class LevelListActivity extends AppCompatActivity implements QuizListener{

    public SQLiteDatabase db;
    public LicenseChecker licenseChecker;
    public DatabaseHelper dbHelper;
    public TextView currentNumberOfGuessedQuestionsTextView;
    public ListView levelListListView;
    /**
     * Scroll state captured in onPause. It is null before the first pause, and in that case
     * onResume leaves the list at the top.
     */
    public Parcelable listState = null;

    @Override
    public void onResume() {
        super.onResume();
        synchronized (this){


            final int totalGuessedCount = QuizUtils.countGuessed(db, QuizUtils.tableName);
            // Shows the guessed count over all rows of the table, for example 37/150.
            currentNumberOfGuessedQuestionsTextView.setText(totalGuessedCount + "/" + QuizUtils.countRows(db, QuizUtils.tableName));

            ArrayList<LevelItem> levels = new ArrayList<>();


            int pagesCount = QuizUtils.countPages(db, QuizUtils.tableName);

            // Levels are numbered from 1, one pass per page. When countPages returns 0 the list
            // stays empty.
            for (int i = 1; i <= pagesCount; i++){

                // Counts the guessed rows whose quiz number falls in this level's block of 15. For
                // i = 3 the bounds are 1 + 2 * 15 = 31 and 15 * 3 = 45.
                String query = "select count(*) from " + QuizUtils.tableName + " where f_is_guessed = 1 " +
                        "and f_number_in_quiz >= " + (1 + (i - 1) * 15) + " and f_number_in_quiz <= " + (15 * i);
                Cursor cursor = db.rawQuery(query,null);
                // count(*) always yields exactly one row, so column 0 is read without an emptiness
                // check.
                cursor.moveToFirst();
                int guessedOnCurrentLevel = cursor.getInt(0);
                cursor.close();

                // Remaining hints are looked up only when the table is not the default one or not
                // every level is unlocked; otherwise the item gets 0. The overall guessed count
                // goes along with the level number.
                levels.add(new LevelItem(
                        i, 
                        QuizUtils.countItemsOnPage(i, db, QuizUtils.tableName), 
                        guessedOnCurrentLevel, 
                        (QuizUtils.isNotDefaultTable() || !licenseChecker.isAllLevelsUnlocked()) ? QuizUtils.getRemainingHints(
                                this, 
                                i, 
                                totalGuessedCount) : 0
                ));
            }

            LevelListAdapter adapter = new LevelListAdapter(levels, this, getResources().getIntArray(R.array.level_list_background_colors));

            // Restoring comes after setAdapter, because a saved position only applies once the
            // rebuilt rows are in place.
            levelListListView.setAdapter(adapter);


            // возвращение к текущей позиции списка

            try {
                if (listState != null)
                    levelListListView.onRestoreInstanceState(listState);
            } catch(Exception ignored) {}

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // скрываем статусбар
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These window requests run before setContentView, since window features cannot be
        // requested once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        try {
            getSupportActionBar().hide(); // hide action bar
        } catch (Exception ignored) {}


        setContentView(R.layout.activity_level_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // db must be open before the first onResume queries it, and the lifecycle runs onCreate
        // first.
        dbHelper = new DatabaseHelper(this, "films32.db");
        db = dbHelper.openDatabase();

        ImageButton backToMainMenuImageButton = findViewById(R.id.backToMainMenuImageButton);
        backToMainMenuImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getApplicationContext());
                finish();
            }
        });

        currentNumberOfGuessedQuestionsTextView = findViewById(R.id.currentNumberOfGuessedQuestionsTextView);
        levelListListView = findViewById(R.id.levelListListView);

        licenseChecker = new LicenseChecker(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            dbHelper.close();
        } catch(Exception ignored){}

    }

    @Override
    public void onPause() {
        try{
            // Saved before super.onPause. If this throws, the previously saved state is kept.
            listState = levelListListView.onSaveInstanceState();
        } catch(Exception ignored) {}
        super.onPause();
    }

}
