package app.quiz.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.R;

/**
 * Rebuilds the level list from the database on every resume, so the guessed counts stay current.
 */
public class LevelListFragment extends Fragment implements QuizListener {

    public TextView currentCountText;
    public ListView levelListView;
    public Parcelable savedListState = null;
    public LicenseChecker helper;

    @Override
    public void onResume() {
        super.onResume();
        // QuizUtils.tableName is set to Film first, since every count and query below reads it.
        synchronized (this) {
            // set variable that defines name of table with data for levels
            QuizUtils.tableName = "Film";

            // connect to DB
            SQLiteDatabase db = ((GameModesActivity) getActivity()).database;

            // get number of guessed questions for the title
            final int currentNumber = QuizUtils.countGuessed(db, QuizUtils.tableName);
            final int totalNumber = QuizUtils.countRows(db, QuizUtils.tableName);
            final String titleText = currentNumber + "/" + totalNumber;
            // currentCountText is assigned in onCreateView, which runs before onResume.
            this.currentCountText.setText(titleText);


            ArrayList<LevelItem> levels = new ArrayList<>();
            // determine number of pages in date base
            int pages = QuizUtils.countPages(db, QuizUtils.tableName);

            // create a list with levels
            for (int i = 1; i <= pages; i++) {
                // determine number of guessed items on current page
                int startId = (i - 1) * 15 + 1;
                // Each page holds 15 questions, selected by f_number_in_quiz: page 3 covers 31 to
                // 45.
                int endId = startId + 15 - 1;
                Cursor cursor = db.rawQuery("select count(*) from " + QuizUtils.tableName +
                        " where f_is_guessed = 1 and f_number_in_quiz >= " + startId + " and f_number_in_quiz <= " + endId, null);
                // count(*) always returns exactly one row, so moveToFirst followed by getInt(0)
                // reads it.
                cursor.moveToFirst();
                int currentSum = cursor.getInt(0);
                cursor.close();

                // hintsSpent stays 0 when the default table has all of its levels unlocked.
                int hintsSpent = 0;

                // not counted when all levels of the default table are unlocked
                if (QuizUtils.isNotDefaultTable() || !helper.isAllLevelsUnlocked()) {
                    hintsSpent = QuizUtils.getRemainingHints(getActivity(), i, currentNumber);
                }

                LevelItem level = new LevelItem(i, QuizUtils.countItemsOnPage(i, db, QuizUtils.tableName), currentSum, hintsSpent);
                levels.add(level);
            }

            LevelListAdapter adapter = new LevelListAdapter(levels, getActivity(), getResources().getIntArray(R.array.level_list_background_colors));
            // Setting a new adapter resets the scroll position, so the saved state is restored
            // only after setAdapter.
            levelListView.setAdapter(adapter);

            // restore latest list state
            try {
                if (savedListState != null) {
                    levelListView.onRestoreInstanceState(savedListState);
                }
            } catch (Exception e) {}
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // inflate the layout
        View view = inflater.inflate(R.layout.fragment_level_list, container, false);

        // back to menu imageButton
        ImageButton backToMenuButton = view.findViewById(R.id.backToMainMenuImageButton);
        // set listener
        backToMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                // go back to the menu
                getActivity().finish();
            }
        });

        // number of guessed questions TextView
        this.currentCountText = view.findViewById(R.id.currentNumberOfGuessedQuestionsTextView);

        // find ListView
        this.levelListView = view.findViewById(R.id.levelListListView);

        // helper for checking unlocked levels
        helper = new LicenseChecker(getActivity());

        return view;
    }

    @Override
    public void onPause() {
        try {
            // The list state saved here is restored in onResume, after the adapter is replaced. If
            // saving fails, the error is ignored and the earlier saved state is kept.
            savedListState = levelListView.onSaveInstanceState();
        } catch (Exception e) {}

        super.onPause();
    }
}
