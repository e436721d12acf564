/*
 * Exercises the Play screens on the shipped question database. These are GameModesActivity with
 * its level list, or its pack list reached through the mode dialog, LevelListActivity for a pack's
 * table, and the question grid of QuestionListActivity. Tests change progress directly, with SQL
 * updates on the activities' databases or writes to the shared preferences file. They then pause
 * and resume so the screens reload, and read rows through the list adapters. setUp gives each test
 * a new application, the Film table, an unreachable picture address, a new image loader and a
 * media hook that records played sounds.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.ImageLoader;
import app.quiz.ui.LevelListFragment;
import app.quiz.ui.PackItem;
import app.quiz.ui.PackListFragment;
import app.quiz.ui.QuizUtils;

/**
 * Play: the game modes screen with its level list and pack list, and a level's question grid, on
 * the shipped database (Film: 45 questions, Pack1: 16, Pack2 and Pack3: 6, the other packs: 1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    private Application app;
    private SharedPreferences prefs;
    private final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The preferences file where the tests write progress flags and the coin balance before
        // the activities read them.
        prefs = app.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
        Purchases.configure(new PurchasesConfiguration.Builder(app, "test").build());
        QuizUtils.tableName = "Film";
        // nothing listens there: pictures fail to load
        System.setProperty("moviequiz.pictures", "http://127.0.0.1:1/");
        ImageLoader.instance = null;
        // Records each source played, with a 100 ms length and no preparation delay, for played().
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("moviequiz.pictures");
    }

    private boolean played(int sound) {
        return sounds.contains(StartApp.sound(app, sound));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameModesActivity gameModes(ActivityController<GameModesActivity> controller) {
        // Runs the looper so the dialogs and fragment transactions posted during setup are done
        // before the activity is read.
        idle();
        return controller.get();
    }

    private ActivityController<GameModesActivity> start(boolean mainGameMode) {
        Intent intent = new Intent(app, GameModesActivity.class);
        // With this extra the screen opens straight on the level list; without it the mode dialog
        // shows first, as the pack tests rely on.
        if (mainGameMode) intent.putExtra("main_game_mode", 1);
        return Robolectric.buildActivity(GameModesActivity.class, intent).setup();
    }

    /** The row view the list's adapter makes for a position, with its listeners. */
    private static View row(ListView list, int position) {
        // With no view to reuse, the row is built anew on each call, so reading it after pause and
        // resume shows the current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // The level list of Film, and LevelListActivity for the table a pack set.
    @Test
    public void levelListOpensOpenLevelsAndShakesLockedOnes() throws Exception {
        ActivityController<GameModesActivity> controller = start(true);
        GameModesActivity activity = gameModes(controller);
        assertNull("opened from the new-levels button, no mode dialog", ShadowDialog.getLatestDialog());
        LevelListFragment fragment = (LevelListFragment) activity.currentFragment;
        // Nothing is guessed yet, out of Film's 45 questions.
        assertEquals("0/45", fragment.currentCountText.getText().toString());
        assertEquals(3, fragment.levelListView.getAdapter().getCount());
        StartApp.show(activity, "play_level_list");

        // Positions start at 0 and level numbers at 1, so row 1 opens level 2.
        row(fragment.levelListView, 1).findViewById(R.id.levelCardLinearLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("level_number", 0));

        // the third level of Film is locked: it needs 20 guessed questions
        View third = row(fragment.levelListView, 2);
        assertEquals(View.VISIBLE, third.findViewById(R.id.padlockLevelImageView).getVisibility());
        assertEquals(activity.getString(R.string.level_locked_for_now, 20), text(third, R.id.levelBlockedNowTextView));
        View card = third.findViewById(R.id.levelCardLinearLayout);
        card.performClick();
        // A locked level starts nothing; it shakes and plays the wrong sound instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull("locked level shakes", card.getAnimation());
        assertTrue(played(R.raw.wrong));

        // all levels unlocked: the main table's third level opens
        prefs.edit().putBoolean(activity.getString(R.string.product_id_unlock_all_levels), true).commit();
        // The flag is keyed by the product id string, and pause/resume makes the list reload.
        controller.pause().resume();
        assertEquals(View.GONE, row(fragment.levelListView, 2).findViewById(R.id.levelBlockedNowTextView).getVisibility());
    }

    // The lock rule: Film's third level opens at 20 guessed questions, a pack's second level at 6
    // (for an app installed now, not before the cutoff).
    @Test
    public void levelsOpenAfterEnoughGuessedQuestions() {
        ActivityController<GameModesActivity> controller = start(true);
        GameModesActivity activity = gameModes(controller);
        ListView levels = ((LevelListFragment) activity.currentFragment).levelListView;
        // With questions 1 to 19 guessed, one is still missing from 20, so the text asks for 1
        // more.
        activity.database.execSQL("update Film set f_is_guessed = ? where f_number_in_quiz <= ?", new Object[] {1, 19});
        controller.pause().resume();
        assertEquals(activity.getString(R.string.level_locked_for_now, 1), text(row(levels, 2), R.id.levelBlockedNowTextView));
        // The 20th guessed question reaches the threshold and the padlock goes.
        activity.database.execSQL("update Film set f_is_guessed = ? where f_number_in_quiz = ?", new Object[] {1, 20});
        controller.pause().resume();
        assertEquals(View.GONE, row(levels, 2).findViewById(R.id.padlockLevelImageView).getVisibility());

        StartApp.installNow(app);
        prefs.edit().putBoolean("open_pack_1", true).commit();
        // The table is set before LevelListActivity is built, so that screen shows Pack1.
        QuizUtils.tableName = "Pack1";
        ActivityController<LevelListActivity> packController = Robolectric.buildActivity(LevelListActivity.class).setup();
        LevelListActivity pack = packController.get();
        assertEquals("0/16", pack.currentNumberOfGuessedQuestionsTextView.getText().toString());
        // Five of 16 guessed is one short of 6.
        pack.db.execSQL("update Pack1 set f_is_guessed = ? where f_number_in_quiz <= ?", new Object[] {1, 5});
        packController.pause().resume();
        assertEquals(activity.getString(R.string.level_locked_for_now, 1), text(row(pack.levelListListView, 1), R.id.levelBlockedNowTextView));
        pack.db.execSQL("update Pack1 set f_is_guessed = ? where f_number_in_quiz = ?", new Object[] {1, 6});
        packController.pause().resume();
        assertEquals(View.GONE, row(pack.levelListListView, 1).findViewById(R.id.padlockLevelImageView).getVisibility());
    }

    // The pack list, reached from Play through the mode dialog.
    @Test
    public void packListOpensBuysForCoinsAndRefusesUnpaidPurchase() throws Exception {
        // Opens pack index 1 and sets a balance of 500 coins before the screen loads.
        prefs.edit().putBoolean("open_pack_2", true).putInt("moviequizusercurrentcoinsbalance", 500).commit();
        GameModesActivity activity = gameModes(start(false));
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(R.id.packsGameModeButton).performClick();
        idle();
        assertFalse(modes.isShowing());
        PackListFragment fragment = (PackListFragment) activity.currentFragment;
        ListView list = fragment.packListView;
        assertEquals(34, list.getAdapter().getCount());
        StartApp.show(activity, "play_pack_list");

        // Positions are looked up by pack index, since sorting can change the list order.
        int first = position(list, 0), second = position(list, 1);
        View locked = row(list, first);
        assertEquals("0/16", text(locked, R.id.numberOfGuessedQuestionsInPackTextView));
        assertTrue(text(locked, R.id.openPackForMoneyButton).contains("$0.99"));
        assertTrue(text(locked, R.id.openPackForCoinsButton).contains("300"));

        // an open pack sets its table and shows its levels
        row(list, second).findViewById(R.id.packCardLinearLayout).performClick();
        // Tapping an open pack sets the table to Pack2, and the LevelListActivity built from the
        // started intent shows 6 questions in a single level.
        assertEquals("Pack2", QuizUtils.tableName);
        Intent levels = shadowOf(activity).getNextStartedActivity();
        LevelListActivity levelList = Robolectric.buildActivity(LevelListActivity.class, levels).setup().get();
        assertEquals("0/6", levelList.currentNumberOfGuessedQuestionsTextView.getText().toString());
        assertEquals(1, levelList.levelListListView.getAdapter().getCount());

        // buying for money: the billing stand-in answers unpaid, nothing opens
        locked.findViewById(R.id.openPackForMoneyButton).performClick();
        idle();
        // Pack 0 stays closed after the money purchase.
        assertFalse(prefs.getBoolean("open_pack_1", false));

        // buying for coins needs a connection
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored, which gives the coin purchase below
        // its connection again.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        locked.findViewById(R.id.openPackForCoinsButton).performClick();
        assertEquals(activity.getString(R.string.to_buy_pack_you_must_have_internet_connection), ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // buying for coins: 300 of 500 coins, after the confirmation
        locked.findViewById(R.id.openPackForCoinsButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.hintConfirmationButton).performClick();
        idle();
        // Confirming deducts 300 from 500, leaving 200, opens pack 0 and shows its progress row.
        assertEquals(200, prefs.getInt("moviequizusercurrentcoinsbalance", 0));
        assertTrue(prefs.getBoolean("open_pack_1", false));
        assertEquals("200", text(fragment.getView(), R.id.currentNumberOfCoinsTextView));
        assertEquals(View.VISIBLE, row(list, position(list, 0)).findViewById(R.id.progressInPackLinearLayout).getVisibility());

        // too few coins (200 for a 400-coin pack): no confirmation, the balance shakes
        View third = row(list, position(list, 2));
        // Pack index 2 costs 400, more than 200, so the latest dialog is still the earlier
        // confirmation.
        third.findViewById(R.id.openPackForCoinsButton).performClick();
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        assertNotNull(fragment.coinsBalanceLayout.getAnimation());
        assertEquals(200, prefs.getInt("moviequizusercurrentcoinsbalance", 0));
    }

    /**
     * Finds the adapter position that holds a pack index; the AssertionError fails the test when
     * no such pack exists.
     */
    private static int position(ListView list, int packIndex) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PackItem) list.getAdapter().getItem(i)).packIndex == packIndex) return i;
        }
        throw new AssertionError("no pack " + packIndex);
    }

    @Test
    public void packListSortsAndPromptsSignIn() {
        GameModesActivity activity = gameModes(start(false));
        ShadowDialog.getLatestDialog().findViewById(R.id.packsGameModeButton).performClick();
        idle();
        PackListFragment fragment = (PackListFragment) activity.currentFragment;

        // The alphabetical sort saves sort type 3; the titles are then checked pairwise to be in
        // non-decreasing String.compareTo order.
        fragment.sortTypeGroup.check(R.id.alphabetSortRadioButton);
        idle();
        assertEquals(3, prefs.getInt("moviequizusersavedstatesorttypeforpackslist", 0));
        ListView list = fragment.packListView;
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            String before = ((PackItem) list.getAdapter().getItem(i - 1)).title;
            assertTrue(before.compareTo(((PackItem) list.getAdapter().getItem(i)).title) <= 0);
        }

        // no account is signed in: the button offers sign-in, which fails without an account
        assertEquals(View.VISIBLE, fragment.signInButton.getVisibility());
        fragment.signInButton.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A cancelled sign-in result must produce the login-failed toast.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }

    // A level's question grid.
    @Test
    public void questionGridStaysWithinLevelsAndOpensQuestions() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app, "films32.db");
        // Marks question 2 as guessed in the database file before the activity opens it.
        helper.openDatabase().execSQL("update Film set f_is_guessed = ? where f_number_in_quiz = ?", new Object[] {1, 2});
        helper.close();
        Intent intent = new Intent(app, QuestionListActivity.class).putExtra("level_number", 1);
        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        // Level 1's grid has 5 rows, and only question 2's check mark shows in row 0.
        assertEquals(5, activity.questionListView.getAdapter().getCount());
        View firstRow = row(activity.questionListView, 0);
        assertEquals(View.GONE, firstRow.findViewById(R.id.checkImage1InListRowDetailsImageView).getVisibility());
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.checkImage2InListRowDetailsImageView).getVisibility());
        StartApp.show(activity, "play_question_grid");

        // At level 1, Previous stays put and shakes; Next moves to 2, and a second Next stays at 2
        // and shakes.
        activity.previousLevelButton.performClick();
        assertEquals(1, activity.levelNumber);
        assertNotNull("before the first level it shakes", activity.previousLevelButton.getAnimation());
        activity.nextLevelButton.performClick();
        assertEquals(2, activity.levelNumber);
        assertEquals(activity.getString(R.string.level_name) + " 2", activity.levelNumberTextView.getText().toString());
        activity.nextLevelButton.performClick();
        assertEquals("Film has two levels", 2, activity.levelNumber);
        assertNotNull(activity.nextLevelButton.getAnimation());

        activity.reloadImagesButton.performClick();
        // The first question cell of level 2 opens GuessImageByLetterActivity with its question
        // number, "16", as a string extra.
        row(activity.questionListView, 0).findViewById(R.id.question1InListRowDetailsImageView).performClick();
        Intent question = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuessImageByLetterActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("16", question.getStringExtra("question_number"));
    }
}
