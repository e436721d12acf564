/*
 * Builds the settings screen from an XML preference resource and attaches one action to the
 * clear-progress entry. Tapping it opens a yes/no dialog, and only "yes" changes data. It resets
 * the guessed flag and saved game state in the Film table and in each table named in
 * QuizListener.packNames, then closes the helper and shows a toast.
 */
package net.prirenia.moviequiz;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.view.ContextThemeWrapper;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.QuizListener;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        Preference clearAllProgressInMainGameModePreference = findPreference("pref_clearAllProgressInMainGameMode");
        clearAllProgressInMainGameModePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {

                // The wrapper applies the myAlertDialog style to the dialog built on the hosting
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myAlertDialog));
                String alertMessage = getString(R.string.all_progress_in_the_main_game_mode_will_be_cleared_are_you_sure);
                builder.setMessage(alertMessage);
                // The empty handler means "no" only dismisses the dialog and leaves all progress
                // as it is.
                builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the database file "films32.db" through the helper; each tap on
                        // "yes" creates a new helper.
                        DatabaseHelper dbHelper = new DatabaseHelper(getActivity(), "films32.db");
                        SQLiteDatabase db = dbHelper.openDatabase();
                        db.execSQL("update Film set f_is_guessed = 0");
                        db.execSQL("update Film set f_current_game_state = ''");
                        // Reset the progress in every pack table as well
                        for (int j = 0; j < QuizListener.packNames.length; j++) {
                            // Table names are joined straight into the SQL, so every name in
                            // packNames must be an existing table with both columns. With three
                            // names this loop runs six updates.
                            db.execSQL("update " + QuizListener.packNames[j] + " set " + "f_is_guessed" + " = 0");
                            db.execSQL("update " + QuizListener.packNames[j] + " set " + "f_current_game_state" + " = ''");
                        }
                        // A failure on close is ignored, and the toast below still appears.
                        try {
                            dbHelper.close();
                        } catch (Exception ignored) {}
                        Toast.makeText(getActivity(), getString(R.string.cleared), Toast.LENGTH_LONG).show();
                    }
                });
                builder.show();
                // Returning true reports the click as handled.
                return true;
            }
        });
    }
}
