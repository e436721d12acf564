/*
 * Shows the film quiz's levels in a list, along with the player's overall progress. On every
 * resume, loadLevelList reads the activity's database and counts guessed questions, both overall
 * and per 15-question level. It works out an unlock count for each level and hands the LevelItem
 * list to an adapter. onPause saves the list's scroll position, and loadLevelList restores it
 * after setting the new adapter, so coming back keeps the player where they were.
 */
package net.prirenia.moviequiz;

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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.quiz.ui.LevelItem;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class LevelListFragment extends Fragment implements QuizListener {
    private ImageButton backToMainMenuImageButton;
    private TextView currentNumberOfGuessedQuestionsTextView;
    private ListView levelListListView;
    /**
     * Scroll state captured in onPause. It stays null until the first pause, and no restore is
     * attempted while it is null.
     */
    private Parcelable listViewState = null;
    private CoinsAndPaymentsManager coinsAndPaymentsManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_level_list, container, false);

        backToMainMenuImageButton = view.findViewById(R.id.backToMainMenuImageButton);
        backToMainMenuImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                getActivity().finish();
            }
        });
        currentNumberOfGuessedQuestionsTextView = view.findViewById(R.id.currentNumberOfGuessedQuestionsTextView);
        levelListListView = view.findViewById(R.id.levelListListView);
        // Created once per view, because loadLevelList asks it for every level whether all levels
        // are unlocked.
        coinsAndPaymentsManager = new CoinsAndPaymentsManager(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the counters include questions guessed on other screens
        // since the last visit.
        loadLevelList();
    }

    @Override
    public void onPause() {
        try {
            // Any exception is ignored, so listViewState keeps whatever it held before.
            listViewState = levelListListView.onSaveInstanceState();
        } catch (Exception e) {
        }
        super.onPause();
    }

    public synchronized void loadLevelList() {
        // QuizUtils.tableName is shared static state. It must be set before the counting calls
        // below, which read it as the table to query.
        QuizUtils.tableName = "Film";
        SQLiteDatabase db = ((GameModesActivity) getActivity()).getDatabase();
        int numberOfGuessedQuestions = QuizUtils.countGuessed(db, QuizUtils.tableName);
        // Shows guessed over total rows for the whole table, e.g. 37 guessed of 120 rows gives
        // "37/120".
        currentNumberOfGuessedQuestionsTextView.setText(Integer.toString(numberOfGuessedQuestions)
                + "/" + Integer.toString(QuizUtils.countRows(db, QuizUtils.tableName)));

        ArrayList<LevelItem> levels = new ArrayList<LevelItem>();
        int numberOfLevels = QuizUtils.countPages(db, QuizUtils.tableName);
        // Levels are numbered from 1. LevelItem n covers f_number_in_quiz from (n-1)*15+1 to n*15, so
        // level 3 counts questions 31 to 45.
        for (int levelNumber = 1; levelNumber <= numberOfLevels; levelNumber++) {
            // each level holds 15 questions
            Cursor cursor = db.rawQuery("select count(*) from "
                    + QuizUtils.tableName + " "
                    + "where f_is_guessed = 1 "
                    + "and f_number_in_quiz >= " + Integer.toString((levelNumber - 1) * 15 + 1) + " "
                    + "and f_number_in_quiz <= " + Integer.toString(levelNumber * 15), null);
            cursor.moveToFirst();
            int numberOfGuessedQuestionsInCurrentLevel = cursor.getInt(0);
            cursor.close();
            // For the default table the unlock count stays 0 once the manager reports all levels
            // unlocked. For any other table it is always computed. In both cases the input is the
            // overall guessed total, not the per-level count.
            int numberOfQuestionsToUnlockLevel = 0;
            if (!QuizUtils.isNotDefaultTable()) {
                if (!coinsAndPaymentsManager.areAllLevelsUnlock()) {
                    numberOfQuestionsToUnlockLevel = QuizUtils.getRemainingHints(getActivity(), levelNumber, numberOfGuessedQuestions);
                }
            } else {
                numberOfQuestionsToUnlockLevel = QuizUtils.getRemainingHints(getActivity(), levelNumber, numberOfGuessedQuestions);
            }
            // Items are added in ascending level order, each with its number, its question count
            // from countItemsOnPage, its guessed count and its unlock count.
            levels.add(new LevelItem(levelNumber, QuizUtils.countItemsOnPage(levelNumber, db, QuizUtils.tableName), numberOfGuessedQuestionsInCurrentLevel, numberOfQuestionsToUnlockLevel));
        }

        // A fresh adapter is built on every load, taking its background colours from a resource
        // array.
        CustomAdapterForLevelListListView adapter = new CustomAdapterForLevelListListView(levels, getActivity(), getResources().getIntArray(R.array.level_list_background_colors));
        levelListListView.setAdapter(adapter);

        // The restore must come after setAdapter, because a new adapter puts the list back at the
        // top.
        try {
            if (listViewState != null) {
                levelListListView.onRestoreInstanceState(listViewState);
            }
        } catch (Exception e) {
        }
    }
}
