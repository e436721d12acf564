/*
 * Robolectric tests of GuessImageByLetterActivity, each opened by start() with a question number
 * and then driven by taps on its letter buttons, slots, hint buttons and views. Results are read
 * from four places: the letters in the slots, the f_is_guessed column of the activity's own
 * database, the coin balance in the app's preferences, and the sounds the shadow media player was
 * asked for. setUp resets static state the screen reads at start, because it outlives one
 * activity. Tasks posted to the main looper run only when a test idles it, so most checks follow
 * idle() or idleFor().
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.ads.AdMobInterstitial;
import app.quiz.ui.ImageLoader;
import app.quiz.ui.QuizUtils;

/**
 * The guess-the-film screen on the shipped database (Film: 45 questions; 1 is "Titanic", 2 "The
 * Matrix"). Pictures come from the address in the "moviequiz.pictures" property: nothing listens
 * at 127.0.0.1:1, and the picture test serves its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuessTest {

    private Application app;
    /**
     * The app's preferences file, holding the coin balance and the ads-off flag that the tests
     * read and write.
     */
    private SharedPreferences prefs;
    /**
     * Every data source the shadow media player looks up during the test, in order; played()
     * searches it.
     */
    private final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
        // Configured before any activity is built, so the purchase library is ready when a screen
        // asks for it.
        Purchases.configure(new PurchasesConfiguration.Builder(app, "test").build());
        // QuizUtils.tableName is static, so it is set again in each setUp;
        // guessThatOpensALevelShowsTheNewLevelDialog changes it to Pack1 partway through.
        QuizUtils.tableName = "Film";
        // By default every picture request fails, which missingPictureShowsRetry needs;
        // picturesShowFromTheServer replaces the address with its own server.
        System.setProperty("moviequiz.pictures", "http://127.0.0.1:1/");
        // the image loaders are process-wide; each test has a new application
        ImageLoader.instance = null;
        // The instance field is private, so reflection clears it; a static field is set with a
        // null target.
        Field loader = QuestionImageLoaderSingleton.class.getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
        // Every sound is reported as 100 ms long with no preparation delay, and its source is
        // recorded so played() can tell which sounds were started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down lets the next test's application
        // build a new one.
        Glide.tearDown();
        // Cleared so an address set by one test cannot reach the next.
        System.clearProperty("moviequiz.pictures");
    }

    private static void idle() {
        // Runs only the tasks that are due now; delayed tasks stay queued, which is why some tests
        // use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<GuessImageByLetterActivity> start(String questionNumber) {
        // The screen takes the question number as a string extra, not an int.
        Intent intent = new Intent(app, GuessImageByLetterActivity.class).putExtra("question_number", questionNumber);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the test touches them.
        ActivityController<GuessImageByLetterActivity> controller = Robolectric.buildActivity(GuessImageByLetterActivity.class, intent).setup();
        // Idling afterwards lets work posted during startup finish before the test looks.
        idle();
        return controller;
    }

    /** Taps, for each letter, a visible letter button that shows it. */
    private static void type(GuessImageByLetterActivity activity, String letters) {
        for (char letter : letters.toCharArray()) {
            Button button = null;
            // The first visible button with the letter is taken; used buttons turn invisible, so
            // the two Ts of TITANIC come from different buttons.
            for (Button b : activity.answerButtons) {
                if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(String.valueOf(letter))) {
                    button = b;
                    break;
                }
            }
            // Fails naming the letter when no visible button shows it, for example one hidden by
            // the remove-wrong-letters hint.
            assertNotNull("a button with " + letter, button);
            button.performClick();
        }
    }

    private static String entered(GuessImageByLetterActivity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView slot : activity.letterTextViews) {
            // Unused slots are GONE, so reading stops at the first hidden one: for TITANIC, slot 7
            // ends it after seven slots. A wrap marker or space in a visible slot is part of the
            // text.
            if (slot.getVisibility() != View.VISIBLE) break;
            text.append(slot.getText());
        }
        return text.toString();
    }

    private boolean played(int sound) {
        // Tells only whether the sound's source was looked up at some point in this test, not when
        // or how often.
        return sounds.contains(StartApp.sound(app, sound));
    }

    private static int guessed(GuessImageByLetterActivity activity, int number) {
        // Reads the activity's open database, so a guess is seen as soon as the screen stores it.
        Cursor cursor = activity.database.rawQuery("select f_is_guessed from Film where f_number_in_quiz = ?", new String[]{String.valueOf(number)});
        // The question must exist; with no row the cursor is empty and getInt cannot read it.
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    private int coins() {
        // With no stored balance this reads 100, the starting balance hintsCostCoins expects.
        return prefs.getInt("moviequizusercurrentcoinsbalance", 100);
    }

    // Letters, a wrong and a right answer, and the entered letters kept on leaving.
    @Test
    public void guessesWithLetters() throws Exception {
        ActivityController<GuessImageByLetterActivity> controller = start("1");
        GuessImageByLetterActivity activity = controller.get();
        // getNextStartedActivity also removes the intent it returns, so the check after the
        // restart sees only starts made after it.
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals("the first question opens the tutorial", IntroTutorial.class.getName(), tutorial.getComponent().getClassName());
        // Robolectric records the start without running it, so the tutorial is built here from
        // that intent.
        IntroTutorial intro = Robolectric.buildActivity(IntroTutorial.class, tutorial).setup().get();
        intro.findViewById(R.id.closeIntroTutorialButton).performClick();
        assertTrue(intro.isFinishing());
        assertEquals("", entered(activity));
        // Slot 6 is the seventh and last one TITANIC uses; slot 7 is the first hidden one.
        assertEquals(View.VISIBLE, activity.letterTextViews[6].getVisibility());
        assertEquals("TITANIC has seven blanks", View.GONE, activity.letterTextViews[7].getVisibility());
        StartApp.show(activity, "guess_question");

        type(activity, "TI");
        assertEquals("TI", entered(activity));
        // Each filled slot's tag holds, as a string, the index of the button its letter came from.
        Button first = activity.answerButtons[Integer.parseInt(activity.letterTextViews[0].getTag().toString())];
        assertEquals(View.INVISIBLE, first.getVisibility());
        // Tapping a filled slot takes its letter back: TI then reads as I.
        activity.letterTextViews[0].performClick();
        assertEquals("I", entered(activity));
        assertEquals("the letter goes back to its button", View.VISIBLE, first.getVisibility());
        activity.deleteLettersButton.performClick();
        assertEquals("", entered(activity));
        type(activity, "TIT");
        // A long press clears all three letters at once.
        activity.deleteLettersButton.performLongClick();
        assertEquals("", entered(activity));

        // a wrong answer: the right letters in another order
        type(activity, "CINATIT");
        assertSame(activity.shakeAnimation, activity.imageViewPager.getAnimation());
        assertTrue(played(R.raw.wrong));
        assertEquals(0, guessed(activity, 1));
        // Cleared so the next typing starts from an empty row.
        activity.deleteLettersButton.performLongClick();

        // the letters come back after leaving
        type(activity, "TITA");
        // Leaving fully destroys the screen, so the four letters must survive into a new activity.
        controller.pause().stop().destroy();
        controller = start("1");
        activity = controller.get();
        // The tutorial's intent was already taken off the queue, so null here means no new
        // tutorial start.
        assertNull("the tutorial opens once", shadowOf(activity).getNextStartedActivity());
        assertEquals("TITA", entered(activity));

        // NIC after the restored TITA completes TITANIC, so the guess is made on the new activity.
        type(activity, "NIC");
        assertEquals(1, guessed(activity, 1));
        // A right answer adds 10 coins: 100 + 10 = 110, the same +10 the caption shows.
        assertEquals(110, coins());
        assertEquals(activity.getString(R.string.correct_answer) + " +10", activity.correctCaptionTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.correctAnswerFlexbox.getVisibility());
        assertTrue(played(R.raw.right));
        assertFalse("confetti", activity.konfettiManager.konfettiView.getActiveSystems().isEmpty());
        StartApp.show(activity, "guess_right");

        activity.findViewById(R.id.nextQuestionButton).performClick();
        // idleFor also runs tasks posted with delays of up to two seconds, which a plain idle()
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Position 1 holds question 2, since question 1 sits at position 0 of level 1.
        assertEquals(1, activity.imageViewPager.getCurrentItem());
        assertEquals(2, activity.questionNumber);
        // Question 2 starts with no letters; spaces and wrap markers in its slots are dropped
        // before comparing.
        assertEquals("", entered(activity).replace(" ", "").replace("\u21b4", ""));
    }

    // A word that reaches the row's end is wrapped: the marker is no letter of the answer.
    @Test
    public void wrappedAnswerIsGuessed() {
        GuessImageByLetterActivity activity = start("2").get();
        // Slot 8 shows the wrap marker and cannot be tapped, so there is no letter there to take
        // back.
        assertEquals("\u21b4", activity.letterTextViews[8].getText().toString());
        assertFalse(activity.letterTextViews[8].isClickable());
        // Only the nine letters are typed; no button is tapped for the marker, and the guess is
        // still stored.
        type(activity, "THEMATRIX");
        assertEquals(1, guessed(activity, 2));
    }

    // The guess that opens a level shows the new-level dialog: the 20th in Film, the 6th in a pack
    // (for an app installed now, not before the cutoff).
    @Test
    public void guessThatOpensALevelShowsTheNewLevelDialog() {
        // A helper of its own marks questions guessed and is closed before the screen opens the
        // same file.
        app.quiz.ui.DatabaseHelper helper = new app.quiz.ui.DatabaseHelper(app, "films32.db");
        // f_number_in_quiz < 20 marks 19 Film questions, so guessing question 20 makes the 20th.
        helper.openDatabase().execSQL("update Film set f_is_guessed = ? where f_number_in_quiz < ?", new Object[] {1, 20});
        // In Pack1, < 6 marks five questions, so guessing question 6 makes the sixth.
        helper.openDatabase().execSQL("update Pack1 set f_is_guessed = ? where f_number_in_quiz < ?", new Object[] {1, 6});
        helper.close();
        GuessImageByLetterActivity activity = start("20").get();
        type(activity, "JOKER");
        // getLatestDialog gives the last dialog created, so the text check is on the one this
        // guess opened.
        Dialog film = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.new_level_has_been_unlocked),
                ((TextView) film.findViewById(R.id.informationDialogTextTextView)).getText().toString());

        StartApp.installNow(app);
        // The table is read when the screen starts, so it must change before the next start.
        QuizUtils.tableName = "Pack1";
        activity = start("6").get();
        type(activity, "CARS");
        Dialog pack = ShadowDialog.getLatestDialog();
        // A different dialog object shows the pack guess opened its own dialog rather than the
        // Film one being read again.
        assertNotSame(film, pack);
        assertEquals(activity.getString(R.string.new_level_has_been_unlocked),
                ((TextView) pack.findViewById(R.id.informationDialogTextTextView)).getText().toString());
    }

    // Hints ask first and cost coins; without the coins the snackbar offers the coins dialog.
    @Test
    public void hintsCostCoins() {
        GuessImageByLetterActivity activity = start("1").get();
        // The hint asks first, with its price of 10 in the confirmation button's text.
        activity.openFirstLetterHintButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.take_the_hint, 10),
                ((Button) confirm.findViewById(R.id.hintConfirmationButton)).getText().toString());
        assertEquals(100, coins());
        confirm.findViewById(R.id.hintConfirmationButton).performClick();
        // Confirming takes the price: 100 - 10 = 90.
        assertEquals(90, coins());
        assertEquals("T", entered(activity));
        // A letter opened by a hint cannot be tapped back, unlike a typed one.
        assertFalse(activity.letterTextViews[0].isClickable());

        // removing the wrong letters leaves one button per closed letter: I, T, A, N, I, C
        activity.removeAllWrongHintButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmationButton).performClick();
        // This hint costs 20: 90 - 20 = 70.
        assertEquals(70, coins());
        int visible = 0;
        for (Button button : activity.answerButtons) {
            if (button.getVisibility() == View.VISIBLE) visible++;
        }
        // TITANIC has seven letters and the T is open, so 7 - 1 = 6 buttons stay visible.
        assertEquals(6, visible);
        // The opened T plus these six letters spell TITANIC.
        type(activity, "ITANIC");
        assertEquals(1, guessed(activity, 1));

        // 5 coins are too few for a 10-coin hint
        prefs.edit().putInt("moviequizusercurrentcoinsbalance", 5).commit();
        activity = start("3").get();
        // Kept so that the absence of a new dialog can be checked by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.openFirstLetterHintButton.performClick();
        // Idling lets posted UI work, such as the snackbar, run before the checks.
        idle();
        assertSame("no confirmation", before, ShadowDialog.getLatestDialog());
        // A refused hint leaves the balance untouched.
        assertEquals(5, coins());
        // snackbar_action is the Material snackbar's action view, looked up by id in the
        // activity's window.
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertNotNull("the not-enough-coins snackbar", action);
        // The message is found by walking the window's view tree with find.
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.not_enough_coins)));
        action.performClick();
        idle();
        // Tapping the action opens a new dialog, told apart from the earlier one by identity.
        assertNotSame("the coins dialog", before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search in child order; returns the first TextView whose whole text equals the
     * string, or null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pager's page at this position (the pager keeps the pages next to the current one). */
    private static View page(GuessImageByLetterActivity activity, int position) {
        PagerAdapter adapter = activity.imageViewPager.getAdapter();
        // For a page the pager keeps, instantiateItem returns its existing fragment; finishUpdate
        // commits any transaction the adapter opened.
        Fragment page = (Fragment) adapter.instantiateItem(activity.imageViewPager, position);
        adapter.finishUpdate(activity.imageViewPager);
        return page.getView();
    }

    private static ImageView picture(GuessImageByLetterActivity activity, int position) {
        return page(activity, position).findViewById(R.id.imageForGuessingImageView);
    }

    /** Lets the picture loads run until the page's picture or its retry panel shows. */
    private static void awaitPicture(GuessImageByLetterActivity activity, int position) throws Exception {
        // Up to 250 rounds of 20 ms looper time plus 20 ms real sleep, about five seconds each; it
        // then returns without failing and leaves the verdict to the caller's asserts.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (picture(activity, position).getDrawable() != null
                    || page(activity, position).findViewById(R.id.retryLoadImageForGuessingLinearLayout).getVisibility() == View.VISIBLE) {
                return;
            }
            // The real sleep gives background loads and the HTTP server time to work, since idling
            // the main looper does not run them.
            Thread.sleep(20);
        }
    }

    // The level's pictures in the pager, the zoom and the wiki page.
    @Test
    public void picturesShowFromTheServer() throws Exception {
        List<String> asked = new ArrayList<>();
        // Any small valid PNG will do; every request gets these same bytes.
        BufferedImage image = new BufferedImage(78, 44, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(10, 10, 58, 24);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 takes any free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each requested path is recorded, so the test can check which picture sizes were asked
        // for.
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // The length is sent first, so the body written below must be exactly png.size()
            // bytes.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        // Picture loads go to this server for this test only; tearDown clears the property.
        System.setProperty("moviequiz.pictures", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            app.quiz.ui.DatabaseHelper helper = new app.quiz.ui.DatabaseHelper(app, "films32.db");
            // The screen is opened on an already guessed question, the state in which the wiki
            // button is checked below.
            helper.openDatabase().execSQL("update Film set f_is_guessed = ? where f_number_in_quiz = ?", new Object[] {1, 17});
            helper.close();
            GuessImageByLetterActivity activity = start("17").get();
            // Levels hold 15 questions, so 17 lies in level 2 (16 to 30), and its position in the
            // pager is 17 - 15 - 1 = 1.
            assertEquals(15, activity.imageViewPager.getAdapter().getCount());
            assertEquals("question 17 is the second of level 2", 1, activity.imageViewPager.getCurrentItem());
            awaitPicture(activity, 1);
            assertNotNull(picture(activity, 1).getDrawable());
            // Pager pictures are asked for at size w780 under the table's folder; on failure the
            // message lists every path asked.
            assertTrue(asked.toString(), asked.contains("/Film/w780/17.jpg"));
            StartApp.show(activity, "guess_picture");

            picture(activity, 1).performClick();
            Intent zoom = shadowOf(activity).getNextStartedActivity();
            assertEquals(ScaledImageViewer.class.getName(), zoom.getComponent().getClassName());
            // Tapping the picture opens the zoom screen with the question number, as a string, in
            // f_id.
            assertEquals("17", zoom.getStringExtra("f_id"));
            ScaledImageViewer viewer = Robolectric.buildActivity(ScaledImageViewer.class, zoom).setup().get();
            // The same wait as awaitPicture, here for the viewer's larger w1280 picture.
            for (int i = 0; i < 250 && viewer.photoView.getDrawable() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertNotNull(viewer.photoView.getDrawable());
            assertTrue(asked.contains("/Film/w1280/17.jpg"));

            assertEquals(View.VISIBLE, activity.wikiInfoButton.getVisibility());
            activity.wikiInfoButton.performClick();
            Intent wiki = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), wiki.getComponent().getClassName());
            // The expected address is read from the database; the screen passes it on trimmed.
            Cursor url = activity.database.rawQuery("select f_url from Film where f_number_in_quiz = ?", new String[] {"17"});
            url.moveToFirst();
            assertEquals(url.getString(0).trim(), wiki.getStringExtra("web_address"));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, wiki).setup().get();
            // The shadow WebView records the last URL loaded, which shows the page loaded the
            // address it was given.
            assertEquals(url.getString(0).trim(), shadowOf(page.webView).getLastLoadedUrl());
            url.close();

            // Position 2 is question 18; the two-second idle lets the screen take up the new
            // question number.
            activity.imageViewPager.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("a swipe moves to the next question", 18, activity.questionNumber);
        } finally {
            // Stopped in finally, with no delay, so a failed assertion does not leave the server
            // running.
            server.stop(0);
        }
    }

    // With nothing at the pictures' address the page shows its retry panel and the error toast.
    @Test
    public void missingPictureShowsRetry() throws Exception {
        GuessImageByLetterActivity activity = start("1").get();
        // With the default address every load fails, so the wait ends once the retry panel shows.
        awaitPicture(activity, 0);
        assertNull(picture(activity, 0).getDrawable());
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.retryLoadImageForGuessingLinearLayout).getVisibility());
        // getTextOfLatestToast gives the text of the most recent toast.
        assertEquals(activity.getString(R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection),
                ShadowToast.getTextOfLatestToast());
    }

    // A banner and an interstitial after a right answer, none once the ads are off.
    @Test
    public void adsShowUntilSwitchedOff() {
        GuessImageByLetterActivity activity = start("1").get();
        LinearLayout banner = activity.findViewById(R.id.adsBannerBottomLinearLayout);
        // One child in the banner container means a banner view was added.
        assertEquals(1, banner.getChildCount());
        // The controller's ad is the AdMob wrapper here, so its loaded ad object can be compared.
        AdMobInterstitial interstitial = (AdMobInterstitial) activity.interstitialAds.interstitialAd;
        assertTrue(interstitial.isReady());
        // Kept to compare by identity after the right answer.
        Object loaded = interstitial.interstitialAd;
        type(activity, "TITANIC");
        idle();
        // The right answer shows the ad; a different ad object afterwards means the next one was
        // loaded.
        assertNotSame("shown, then the next one loaded", loaded, interstitial.interstitialAd);

        // The ads-off flag is stored under the product id string; commit makes it visible to the
        // next start.
        prefs.edit().putBoolean(activity.getString(R.string.product_id_off_ads), true).commit();
        activity = start("2").get();
        banner = activity.findViewById(R.id.adsBannerBottomLinearLayout);
        // With the ads off no banner view is added.
        assertEquals(0, banner.getChildCount());
        interstitial = (AdMobInterstitial) activity.interstitialAds.interstitialAd;
        // InterstitialAdController skips load while the ads are off, so the wrapper has no ad
        // object at start.
        assertFalse(interstitial.isReady());
        type(activity, "THEMATRIX");
        idle();
        assertEquals(1, guessed(activity, 2));
        // Even after the right answer the wrapper still holds no ad, so none was requested.
        assertNull(interstitial.interstitialAd);
    }
}
