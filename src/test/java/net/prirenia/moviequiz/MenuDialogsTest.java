/*
 * Drives the main menu's two dialogs through Robolectric: the rating dialog and the other-apps
 * list. Each test taps a button on the MainMenuActivity built for its own test instance, takes the
 * newest dialog, and checks the intent it started or the toast it showed. The other-apps tests
 * point the feed at a local address through the moviequiz.apps property before the tap, then wait
 * until the main looper delivers the answer. The @After method stops any server a test started and
 * clears that property, so the next test starts without either.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Main menu dialogs: rate the app and other apps from the feed (stubs/apps/apps.json). */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {

    /**
     * The store page expected whenever a rating sends the user on; it is compared with the data
     * string of the started intent.
     */
    private static final String STORE = "market://details?id=net.prirenia.moviequiz";

    /**
     * Built and set up (create, start, resume) for each test, since JUnit makes a new instance of
     * the class for every test method.
     */
    private final ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
    private final MainMenuActivity menu = controller.get();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        System.clearProperty("moviequiz.apps");
    }

    @Test
    public void rateWithFiveStarsOpensStoreAndNextTapGoesStraightThere() {
        menu.findViewById(R.id.rateImageButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with five stars already set, so a tap on its button rates five without
        // touching the bar.
        assertEquals(5f, ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).getRating(), 0f);
        dialog.findViewById(R.id.rankDialogButton).performClick();
        assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());

        // A second tap shows no new dialog, because the newest is still the first one, and the
        // store page opens at once.
        menu.findViewById(R.id.rateImageButton).performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithTwoStarsThanksWithoutStore() {
        menu.findViewById(R.id.rateImageButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).setRating(2);
        dialog.findViewById(R.id.rankDialogButton).performClick();
        // At two stars nothing is started and only the thanks toast shows.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAppsListsOtherAppsOfTheQuestionsLanguageAndOpensTheirStorePage() throws Exception {
        byte[] feed = Files.readAllBytes(Paths.get("stubs/apps/apps.json"));
        // Port 0 lets the system pick a free port, read back below to build the feed address;
        // backlog 0 means the default backlog.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", exchange -> {
            // The content length is the file's exact byte count, so the client reads the whole
            // feed before the exchange closes.
            exchange.sendResponseHeaders(200, feed.length);
            exchange.getResponseBody().write(feed);
            exchange.close();
        });
        server.start();
        Dialog dialog = openOtherApps("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ListView list = dialog.findViewById(R.id.otherOurAppsListListView);
        // The adapter is set only once the answer has arrived, so its presence marks the end of
        // loading.
        waitFor(() -> list.getAdapter() != null);

        // the feed has this app, an English one and a Russian-only one; the questions are English
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("org.example.flagsquiz", ((OurApp) list.getAdapter().getItem(0)).applicationId);
        list.getAdapter().getView(0, null, list).findViewById(R.id.otherOurAppConstraintLayout).performClick();
        assertEquals("market://details?id=org.example.flagsquiz", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void otherAppsShowsInternetTextWhenFeedIsDown() throws Exception {
        int closedPort;
        // Opening and closing a socket on port 0 gives a port that was free a moment ago, so
        // nothing is expected to answer the feed request there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Dialog dialog = openOtherApps("http://127.0.0.1:" + closedPort + "/");
        View text = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
        // A failed request makes the text visible, and the list is hidden.
        waitFor(() -> text.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.otherOurAppsListListView).getVisibility());
    }

    private Dialog openOtherApps(String feedAddress) {
        // The property must be set before the tap that opens the dialog and starts the request.
        System.setProperty("moviequiz.apps", feedAddress);
        menu.findViewById(R.id.otherAppsButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Volley works on its own threads and answers on the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 100 rounds of a 50 ms sleep, about five seconds, and drains the main looper
        // each round so answers posted from other threads run. The final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
