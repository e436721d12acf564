/*
 * Checks the launch path and the first state of the main menu. startApp asserts that
 * SplashActivity starts MainMenuActivity and finishes, then builds the menu from that intent and
 * returns its controller, so tests can change the database and re-run the lifecycle. The tests
 * cover the guessed-question counters, the coin balance from the first start, that each main
 * button has a click listener, and that the daily bonus is paid once a day.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ActivityController<MainMenuActivity> startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must target the menu and finish itself, so going back does not return to it.
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainMenuActivity.class, next).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensMainMenuWithProgressCoinsAndButtons() {
        // Today's bonus already taken, so the balance shows the first start's coins alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE).edit()
                .putInt("moviequizuserdateoflastgamestart", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply();
        MainMenuActivity menu = startApp().get();
        // A due bonus would have shown within this second; since today is stored, the balance
        // stays at the first start's 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The main table holds 45 questions, and none are guessed on a first start.
        assertEquals("0/45", text(menu, R.id.currentNumberOfGuessedQuestionsInGameTextView));
        assertEquals("0%", text(menu, R.id.percentageOfGuessedQuestionsInGameTextView));
        assertEquals("100", text(menu, R.id.currentCoinsBalanceTextView));
        for (int id : new int[] {R.id.playButton, R.id.otherGameModesButton, R.id.newLevelsImageButton,
                R.id.rateImageButton, R.id.otherAppsButton, R.id.shopButton, R.id.settingsImageButton}) {
            assertTrue(menu.findViewById(id).hasOnClickListeners());
        }
    }

    @Test
    public void progressCountsGuessedQuestionsOfTheMainTable() {
        ActivityController<MainMenuActivity> controller = startApp();
        // The ids 1 to 7 are marked, so 7 questions count as guessed.
        controller.get().db.execSQL("update Film set f_is_guessed = ? where f_id <= ?", new Object[] {1, 7});
        // The update came after setup, so the menu recounts only when resumed again.
        controller.pause().resume();
        MainMenuActivity menu = controller.get();
        assertEquals("7/45", text(menu, R.id.currentNumberOfGuessedQuestionsInGameTextView));
        // 7 * 100 / 45 rounds down.
        assertEquals("15%", text(menu, R.id.percentageOfGuessedQuestionsInGameTextView));
        // The progress bar gets the same rounded-down percentage, 15.
        assertEquals(15, ((ProgressBar) menu.findViewById(R.id.numberOfGuessedQuestionsInGameProgressBar)).getProgress());
    }

    @Test
    public void dailyBonusIsGivenOnceADay() {
        ActivityController<MainMenuActivity> controller = startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainMenuActivity menu = controller.get();
        // One second in, the bonus has been paid: 100 + 50 = 150, and its dialog is showing.
        assertEquals("150", text(menu, R.id.currentCoinsBalanceTextView));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("150", text(menu, R.id.currentCoinsBalanceTextView));
        // A second resume on the same day adds nothing, on screen or in the stored balance.
        assertEquals(150, menu.licenseChecker.prefs.getInt("moviequizusercurrentcoinsbalance", 0));
    }
}
