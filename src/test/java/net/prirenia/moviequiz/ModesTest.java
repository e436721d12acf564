/*
 * Plays each extra quiz mode end to end through Robolectric. A mode button on
 * ChooseGameModeActivity yields an intent, the matching activity is built from it, and the test
 * answers by comparing each button's hint with the fragment's correct id until the results dialog
 * shows. Time runs on the main looper's clock, so the 1500, 1000 and 500 ms pauses and the end of
 * the timed round are checked exactly. setUp resets what every test relies on: the question table,
 * the picture address, the image loader, a media hook that records sounds, and five questions per
 * free round.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.quiz.ui.ImageLoader;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.ResultsDialogFragment;

/**
 * Other game modes: ChooseGameModeActivity, the quiz with answer choices (MainActivity), the quiz
 * on four picture parts (MainActivitySeveralPictures) and their results dialog, on the shipped
 * database (Film: 45 questions). Pictures come from the "moviequiz.pictures" address: nothing listens
 * at 127.0.0.1:1, and the tests that need pictures serve their own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModesTest {

    private Application app;
    /**
     * Every data source handed to a media player during the test, collected by the media info hook
     * so that played() can tell which sounds ran.
     */
    private final List<DataSource> sounds = new ArrayList<>();
    /**
     * Request paths the picture server received, in order; the assertions look for the current
     * question's picture path in it.
     */
    private final List<String> asked = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Configured again on each test's new application before any activity is built.
        Purchases.configure(new PurchasesConfiguration.Builder(app, "test").build());
        QuizUtils.tableName = "Film";
        // Port 1 on loopback: picture loads fail unless servePictures replaces this address.
        System.setProperty("moviequiz.pictures", "http://127.0.0.1:1/");
        // the image loader is process-wide; each test has a new application
        ImageLoader.instance = null;
        // Records each source played and gives every sound a 100 ms length with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // Stored as a string preference and written with a synchronous commit before any activity
        // starts; five questions give the "of 5" headers and the result counts below.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_numberOfQuestionsFreeMode", "5").commit();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        // Drops Glide's process-wide instance so the next test's new application gets a new one.
        Glide.tearDown();
        System.clearProperty("moviequiz.pictures");
    }

    /** Serves the question sign (assets/question.png) for every picture address. */
    private void servePictures() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/question.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so any picture address gets the same PNG.
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        System.setProperty("moviequiz.pictures", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean played(int sound) {
        // Relies on DataSource equality with the source that StartApp.sound gives for the raw
        // resource id.
        return sounds.contains(StartApp.sound(app, sound));
    }

    /** Taps the mode's button on ChooseGameModeActivity and returns the intent it starts. */
    private static Intent choose(int buttonId) {
        // A new chooser for each call; the tap sets the QuizUtils.gameMode and gameVariant values
        // the tests assert, and starts the mode's activity.
        ChooseGameModeActivity choose = Robolectric.buildActivity(ChooseGameModeActivity.class).setup().get();
        choose.findViewById(buttonId).performClick();
        return shadowOf(choose).getNextStartedActivity();
    }

    private static QuizFragment quiz(MainActivity activity) {
        return (QuizFragment) activity.getFragmentManager().findFragmentById(R.id.quizFragment);
    }

    /** The visible answer button whose hint is (right) or is not (wrong) the film asked. */
    private static Button answer(LinearLayout[] rows, String correctId, boolean right) {
        // Both the row and the button must be visible, because hidden rows and the unused third
        // slot in yes/no stay children. The first match in row order wins, and null means none
        // matched, which a caller that clicks it would hit as a NullPointerException.
        for (LinearLayout row : rows) {
            for (int i = 0; i < row.getChildCount(); i++) {
                Button button = (Button) row.getChildAt(i);
                if (row.getVisibility() == View.VISIBLE && button.getVisibility() == View.VISIBLE
                        && button.getHint().toString().equals(correctId) == right) {
                    return button;
                }
            }
        }
        return null;
    }

    private static AlertDialog results(Fragment quiz) {
        // Runs the looper first so the results dialog fragment is committed before the lookup by
        // its tag.
        idle();
        DialogFragment results = (DialogFragment) quiz.getChildFragmentManager().findFragmentByTag("quiz results");
        assertTrue(results instanceof ResultsDialogFragment);
        return (AlertDialog) results.getDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    // The quiz with answer choices, free mode, from the choose-mode screen to the results.
    @Test
    public void choicesQuizPlaysAFreeRoundToItsResults() throws Exception {
        servePictures();
        Intent next = choose(R.id.freeChoicesButton);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Free choices: game mode 2, variant 1.
        assertEquals(2, QuizUtils.gameMode);
        assertEquals(1, QuizUtils.gameVariant);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertTrue("free mode keeps the action bar", activity.getSupportActionBar().isShowing());
        QuizFragment quiz = quiz(activity);
        assertEquals("Question 1 of 5", quiz.questionsNumberTextView.getText().toString());
        assertEquals("6 choices by default", View.GONE, quiz.answerRows[2].getVisibility());
        Button right = answer(quiz.answerRows, quiz.correctFilmId, true);
        assertEquals(quiz.getFilmName(quiz.correctFilmId), right.getText().toString());
        // Up to 100 steps of 20 ms looper time plus 20 ms of real sleep, since the picture loads
        // on other threads.
        for (int i = 0; i < 100 && quiz.signImageView.getDrawable() == null; i++) {
            idleFor(20);
            Thread.sleep(20);
        }
        assertNotNull("the question's picture", quiz.signImageView.getDrawable());
        // The expected path joins the table, the w780 folder and the correct film id.
        assertTrue(asked.toString(), asked.contains("/Film/w780/" + quiz.correctFilmId + ".jpg"));
        StartApp.show(activity, "modes_choices");

        Button wrong = answer(quiz.answerRows, quiz.correctFilmId, false);
        wrong.performClick();
        assertEquals("Wrong!", quiz.answerTextView.getText().toString());
        assertFalse(wrong.isEnabled());
        assertTrue(played(R.raw.wrong));
        // After a wrong answer the question is unchanged, so the same button is still the right
        // one.
        assertEquals("the free mode stays on the question", right, answer(quiz.answerRows, quiz.correctFilmId, true));

        right.performClick();
        assertEquals("Correct!", quiz.answerTextView.getText().toString());
        assertTrue(played(R.raw.right));
        // Two guesses on question 1: one wrong, then one right.
        assertEquals(2, quiz.answeredCount);
        assertEquals(1, quiz.correctCount);
        String first = quiz.correctFilmId;
        // Waiting 1499 ms keeps the question and one more ms changes it, which pins the pause at
        // exactly 1500 ms.
        idleFor(1499);
        assertEquals("the classic stop time is 1500 ms", first, quiz.correctFilmId);
        idleFor(1);
        assertNotEquals(first, quiz.correctFilmId);
        assertEquals("Question 2 of 5", quiz.questionsNumberTextView.getText().toString());

        // Questions 2 to 5 each take one right guess and a 1500 ms pause; the results open after
        // the fifth.
        for (int question = 2; question <= 5; question++) {
            answer(quiz.answerRows, quiz.correctFilmId, true).performClick();
            idleFor(1500);
        }
        // Six guesses with five right: 5 / 6 = 83.3%.
        assertEquals("You made 6 guesses, 83.3% of them right", message(results(quiz)));

        // the menu shares a text and opens the settings
        shadowOf(activity).clickMenuItem(R.id.action_share_applink);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(activity.getString(R.string.share_text),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a new game in the pause after an answer drops the question queued for the old round
        shadowOf(activity).clickMenuItem(R.id.action_reset_quiz);
        // Trace: the reset starts a round, a right answer queues the next question for 1500 ms
        // later, and a second reset picks a new question. After 1500 ms that new question must
        // still be showing.
        answer(quiz.answerRows, quiz.correctFilmId, true).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_reset_quiz);
        first = quiz.correctFilmId;
        idleFor(1500);
        assertEquals(first, quiz.correctFilmId);
    }

    // The yes/no variant, free: one try per question, its own stop time, the results.
    @Test
    public void yesNoQuizPlaysAFreeRoundToItsResults() {
        Intent next = choose(R.id.freeYesNoButton);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Yes/no is variant 2 of the same activity.
        assertEquals(2, QuizUtils.gameVariant);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        QuizFragment quiz = quiz(activity);
        assertEquals("Yes", ((Button) quiz.answerRows[0].getChildAt(0)).getText().toString());
        assertEquals("No", ((Button) quiz.answerRows[0].getChildAt(1)).getText().toString());
        // The third slot of the first row is hidden, leaving only Yes and No.
        assertEquals(View.GONE, quiz.answerRows[0].getChildAt(2).getVisibility());
        assertTrue(quiz.guessSignTextView.getText().toString().startsWith("Is this "));

        Button wrong = answer(quiz.answerRows, quiz.correctFilmId, false);
        wrong.performClick();
        assertEquals("Wrong!", quiz.answerTextView.getText().toString());
        assertTrue(played(R.raw.wrong));
        // One wrong guess disables the right button as well.
        assertFalse("one try per question", answer(quiz.answerRows, quiz.correctFilmId, true).isEnabled());
        assertEquals("the answer shows", "It is " + quiz.getFilmName(quiz.correctFilmId),
                quiz.guessSignTextView.getText().toString());
        String first = quiz.correctFilmId;
        // Waiting 999 ms, then 1 ms, pins the yes/no pause at exactly 1000 ms.
        idleFor(999);
        assertEquals("the yes/no stop time is 1000 ms", first, quiz.correctFilmId);
        idleFor(1);
        assertNotEquals(first, quiz.correctFilmId);
        assertEquals("Question 2 of 5", quiz.questionsNumberTextView.getText().toString());

        for (int question = 2; question <= 5; question++) {
            answer(quiz.answerRows, quiz.correctFilmId, true).performClick();
            assertEquals("Correct!", quiz.answerTextView.getText().toString());
            idleFor(1000);
        }
        assertTrue(played(R.raw.right));
        // The first question is wrong and the other four are right, so the count is per question:
        // 4 of 5.
        assertEquals("You answered 4 of 5 questions right", message(results(quiz)));
    }

    // The picture in four parts: the parts open one by one, the answers, the results.
    @Test
    public void picturePartsQuizPlaysAFreeRoundToItsResults() throws Exception {
        servePictures();
        Intent next = choose(R.id.freePicturePartsButton);
        assertEquals(MainActivitySeveralPictures.class.getName(), next.getComponent().getClassName());
        assertEquals(3, QuizUtils.gameVariant);
        ActivityController<MainActivitySeveralPictures> controller =
                Robolectric.buildActivity(MainActivitySeveralPictures.class, next).setup();
        controller.windowFocusChanged(true);
        QuizFragmentSeveralPictures quiz = (QuizFragmentSeveralPictures) controller.get()
                .getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
        ImageView[] parts = {quiz.topLeftPartImage, quiz.topRightPartImage,
                quiz.bottomLeftPartImage, quiz.bottomRightPartImage};
        // The parts become clickable only after the picture has loaded, which awaitPicture waits
        // for.
        awaitPicture(quiz);
        assertTrue(asked.toString(), asked.contains("/Film/w780/" + quiz.correctId + ".jpg"));
        for (ImageView part : parts) {
            assertTrue(part.isEnabled());
            assertNotNull("the question sign", part.getDrawable());
        }
        StartApp.show(controller.get(), "modes_picture_parts");

        // Keeps the sign drawable to prove the click replaced it, and clears the sounds so the
        // click check sees only this tap.
        Drawable sign = parts[0].getDrawable();
        sounds.clear();
        parts[0].performClick();
        assertNotSame("part 1 shows its part of the picture", sign, parts[0].getDrawable());
        // The parts open in order: the opened part is disabled and the next one is enabled.
        assertFalse(parts[0].isEnabled());
        assertTrue(parts[1].isEnabled());
        assertTrue(played(R.raw.click));

        Button wrong = answer(quiz.answerRows, quiz.correctId, false);
        wrong.performClick();
        assertEquals("Wrong!", quiz.answerTextView.getText().toString());
        assertFalse(wrong.isEnabled());
        assertTrue(played(R.raw.wrong));

        // Part 3 is still closed here, so a change in its drawable shows the right answer opened
        // it.
        Drawable closed = parts[3].getDrawable();
        answer(quiz.answerRows, quiz.correctId, true).performClick();
        assertEquals("Correct!", quiz.answerTextView.getText().toString());
        assertNotSame("a right answer opens every part", closed, parts[3].getDrawable());
        assertTrue(played(R.raw.right));
        for (int question = 2; question <= 5; question++) {
            // Each later question comes after 1500 ms, and its header and picture must be in place
            // before the right answer.
            idleFor(1500);
            assertEquals("Question " + question + " of 5", quiz.questionNumberTextView.getText().toString());
            awaitPicture(quiz);
            answer(quiz.answerRows, quiz.correctId, true).performClick();
        }
        // One wrong and five right guesses, as in the choices quiz: 5 / 6 = 83.3%.
        assertEquals("You made 6 guesses, 83.3% of them right", message(results(quiz)));
    }

    // Picture parts against the clock: fewer opened parts give more points, a blind wrong answer costs most.
    @Test
    public void picturePartsAgainstTheClockScoreByOpenedParts() throws Exception {
        servePictures();
        Intent next = choose(R.id.competitivePicturePartsButton);
        ActivityController<MainActivitySeveralPictures> controller =
                Robolectric.buildActivity(MainActivitySeveralPictures.class, next).setup();
        MainActivitySeveralPictures activity = controller.get();
        assertFalse(activity.getSupportActionBar().isShowing());
        QuizFragmentSeveralPictures quiz = (QuizFragmentSeveralPictures)
                activity.getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
        awaitPicture(quiz);
        // Two parts opened, then a right answer, gives +60.
        quiz.topLeftPartImage.performClick();
        quiz.bottomRightPartImage.performClick();
        answer(quiz.answerRows, quiz.correctId, true).performClick();
        assertEquals("+60", quiz.receivedPointsTextView.getText().toString());
        // The timed mode moves on after 500 ms, and its header shows no total.
        idleFor(500);
        assertEquals("Question 2", quiz.questionNumberTextView.getText().toString());
        awaitPicture(quiz);
        Button wrong = answer(quiz.answerRows, quiz.correctId, false);
        wrong.performClick();
        // A wrong answer with no part opened gives -100, so the score is 60 - 100 = -40.
        assertEquals("-100", quiz.receivedPointsTextView.getText().toString());
        assertEquals("Score: -40", quiz.currentScoreTextView.getText().toString());
        assertFalse("one try per question", answer(quiz.answerRows, quiz.correctId, true).isEnabled());
        // the round ends in the background
        controller.pause().stop().saveInstanceState(new Bundle());
        idleFor(61000);
        controller.restart().resume();
        assertEquals("You scored -40 points", message(results(quiz)));
    }

    /** Lets the picture load run until the parts can be opened. */
    private static void awaitPicture(QuizFragmentSeveralPictures quiz) throws Exception {
        // Up to 250 rounds with 5 s of real sleep in all, ending once the top-left part is
        // enabled. The last idle runs whatever that step posted before the picture is checked.
        for (int i = 0; i < 250 && !quiz.topLeftPartImage.isEnabled(); i++) {
            idleFor(20);
            Thread.sleep(20);
        }
        idle();
        assertNotNull(quiz.questionImage.getDrawable());
    }

    // The results dialog stays on Back; play again starts a new round, the menu button closes
    // the quiz.
    @Test
    public void resultsDialogPlaysAgainOrGoesBack() {
        Intent next = choose(R.id.competitiveChoicesButton);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse("the timed mode hides the action bar", activity.getSupportActionBar().isShowing());
        QuizFragment quiz = quiz(activity);
        // Right gives +100, then a 500 ms pause, then wrong gives -60: the score is 40.
        answer(quiz.answerRows, quiz.correctFilmId, true).performClick();
        assertEquals("+100", quiz.receivedPointsTextView.getText().toString());
        idleFor(500);
        answer(quiz.answerRows, quiz.correctFilmId, false).performClick();
        assertEquals("-60", quiz.receivedPointsTextView.getText().toString());
        assertEquals("Score: 40", quiz.score.getText().toString());
        // 61 s of looper time ends the timed round.
        idleFor(61000);
        // no account is signed in: the leaderboard submit is skipped, the results still show
        AlertDialog dialog = results(quiz);
        assertEquals("You scored 40 points", message(dialog));
        assertFalse("the time is up", answer(quiz.answerRows, quiz.correctFilmId, true).isEnabled());
        // The results dialog ignores Back.
        dialog.onBackPressed();
        idle();
        assertTrue("Back leaves the results showing", dialog.isShowing());

        // The positive button restarts the round: score 0, question 1, answers enabled again, and
        // the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Score: 0", quiz.score.getText().toString());
        assertEquals("Question 1", quiz.questionsNumberTextView.getText().toString());
        assertTrue(answer(quiz.answerRows, quiz.correctFilmId, true).isEnabled());
        assertFalse(activity.isFinishing());

        // A second round with no answers ends at 0 points, and the neutral button finishes the
        // activity.
        idleFor(61000);
        dialog = results(quiz);
        assertEquals("You scored 0 points", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    // A timed round that ends while the app is in the background still gets its results.
    @Test
    public void timedRoundEndingInTheBackgroundShowsItsResults() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, choose(R.id.competitiveChoicesButton)).setup();
        QuizFragment quiz = quiz(controller.get());
        // One right answer (+100) before the app goes to the background; the round ends there, and
        // after return the results show 100.
        answer(quiz.answerRows, quiz.correctFilmId, true).performClick();
        controller.pause().stop().saveInstanceState(new Bundle());
        idleFor(61000);
        controller.restart().resume();
        assertEquals("You scored 100 points", message(results(quiz)));
    }
}
