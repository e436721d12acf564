/*
 * Drives the main menu and the settings screen through simulated taps and checks the results in
 * the menu's database, preferences, toasts and media players. The tests cover three settings.
 * Clearing all progress acts only after a yes. A new questions language clears saved game states
 * once the menu returns, and the same language then decides which packs are available. The sound
 * mode decides whether a tap plays the click sound. openSettings, click and choose chain together:
 * launch settings from the menu's intent, tap a preference row by key, then pick a list entry;
 * each step idles the main looper so posted work has run before the next assertion.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.quiz.ui.PackItem;
import app.quiz.ui.PackListFragment;
import app.quiz.ui.QuizUtils;

/** Settings opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own menu, already created,
     * started and resumed by setup().
     */
    private final ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
    private final MainMenuActivity menu = controller.get();

    @Test
    public void clearAllProgressOnlyAfterYes() {
        // Row 1 gets marked as guessed, with a saved state, in both Film and Pack1, so the clear
        // can be seen in both tables.
        menu.db.execSQL("update Film set f_is_guessed = ?, f_current_game_state = ? where f_id = ?", new Object[] {1, "state", 1});
        menu.db.execSQL("update Pack1 set f_is_guessed = ?, f_current_game_state = ? where f_id = ?", new Object[] {1, "state", 1});
        SettingsActivity settings = openSettings();

        click(settings, "pref_clearAllProgressInMainGameMode");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must leave the row guessed.
        assertEquals(1, QuizUtils.countGuessed(menu.db, "Film"));

        click(settings, "pref_clearAllProgressInMainGameMode");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, QuizUtils.countGuessed(menu.db, "Film"));
        assertEquals(0, QuizUtils.countGuessed(menu.db, "Pack1"));
        // A cleared state reads back as an empty string, not null.
        assertEquals("", savedState("Pack1"));
        assertEquals(settings.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newQuestionsLanguageClearsSavedStatesBackOnMenu() {
        menu.db.execSQL("update Film set f_current_game_state = ? where f_id = ?", new Object[] {"state", 1});
        choose(openSettings(), "pref_questionsLanguages", "ru");
        assertEquals("ru", QuizUtils.getQuestionsLanguage(menu));

        // The saved state is checked only after this full stop-and-restart of the menu, so the
        // clearing happens on the way back to the menu, not when the preference changes.
        controller.pause().stop().restart().start().resume();
        assertEquals("", savedState("Film"));
        assertEquals("ru", menu.licenseChecker.prefs.getString("moviequizusercurrentgamelanguage", null));

        // the pack list offers only the packs of that language: the third is not asked in Russian
        menu.findViewById(R.id.playButton).performClick();
        GameModesActivity modes = Robolectric.buildActivity(GameModesActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.packsGameModeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter packs = ((PackListFragment) modes.currentFragment).packListView.getAdapter();
        // The pack list still holds all 34 rows; the language only flips availableInRegion.
        assertEquals(34, packs.getCount());
        for (int i = 0; i < packs.getCount(); i++) {
            PackItem pack = (PackItem) packs.getItem(i);
            assertEquals(pack.packIndex != 2, pack.availableInRegion);
        }
    }

    @Test
    public void soundPlaysByDefaultAndNothingWhenOff() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the count shows whether a tap played
        // a sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SettingsActivity settings = openSettings();
        // The tap in openSettings created the first player, and it holds the click sound, so sound
        // is on by default.
        assertEquals(R.raw.click, shadowOf(players.get(0)).getSourceResId());

        choose(settings, "pref_soundMode", "off");
        menu.findViewById(R.id.settingsImageButton).performClick();
        // With sound off, the second tap creates no player, so the count stays at 1.
        assertEquals(1, players.size());
    }

    private SettingsActivity openSettings() {
        menu.findViewById(R.id.settingsImageButton).performClick();
        // Settings are built from the very intent the menu started, so anything the menu put in it
        // reaches the activity.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Taps the row of the preference with this key, as the user does. */
    private static void click(SettingsActivity settings, String key) {
        ListView list = settings.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows that are not preferences are skipped; a matching row is clicked with position
            // and id both set to its index.
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a list preference and picks the entry with this value. */
    private static void choose(SettingsActivity settings, String key, String value) {
        click(settings, key);
        // Only two list preferences are handled: pref_soundMode uses sound_mode_values, and any
        // other key uses the questions languages values.
        String[] values = settings.getResources().getStringArray(key.equals("pref_soundMode")
                ? R.array.sound_mode_values : R.array.questions_languages_values);
        for (int i = 0; i < values.length; i++) {
            // The value's index in the values array is used as the dialog item index, so entries
            // and values must be in the same order; if nothing matches, no item is clicked.
            if (values[i].equals(value)) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String savedState(String table) {
        // Reads the column for row 1 only; try-with-resources closes the cursor.
        try (android.database.Cursor cursor = menu.db.rawQuery("select f_current_game_state from " + table + " where f_id = ?", new String[] {"1"})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
