/*
 * Tests the shop, the coins dialog, rewarded videos, the daily bonus and purchases, all reached
 * from a fresh main menu. Balances and ownership flags are read back from the same shared
 * preferences file the app writes. openShop first lets the menu's one-second delay pass, so its
 * daily bonus brings the balance to 150 before the shop opens. products maps visible row titles to
 * rows in layout order, and buy taps a row and idles. A buy succeeds only after
 * Purchases.succeedNextPurchaseForTest; without that call the balance stays unchanged.
 */
package net.prirenia.moviequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import app.quiz.ui.PackItem;
import app.quiz.ui.PackListFragment;

/** Shop and coins: the shop, the coins dialog, rewarded videos and purchases. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    /**
     * Same preferences file that holds the coin balance and the product ownership flags.
     */
    private final SharedPreferences prefs = menu.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);

    private static void idle() {
        // Runs every task queued on the main looper, including those that open dialogs or update
        // coins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shop, opened from the main menu after its daily bonus (150 coins). */
    private ShopActivity openShop() {
        // Advancing the clock one second lets the menu's delayed daily bonus run; every shop test
        // therefore starts at 150 coins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.findViewById(R.id.shopButton).performClick();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        return shop;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shop's product rows by title, in order. */
    private static Map<String, View> products(ShopActivity shop) {
        // Insertion order is kept, so keySet lists titles as the shop shows them; rows without a
        // visible productFrameLayout are skipped, and a repeated title keeps only its last row.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < shop.productsLayout.getChildCount(); i++) {
            View row = shop.productsLayout.getChildAt(i);
            View product = row.findViewById(R.id.productFrameLayout);
            if (product != null && product.getVisibility() == View.VISIBLE) rows.put(text(row, R.id.titleTextView), row);
        }
        return rows;
    }

    private static void buy(ShopActivity shop, String title) {
        products(shop).get(title).findViewById(R.id.productConstraintLayout).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    // The catalogue with prices, an unpaid buy, restore, the user id block, close.
    @Test
    public void shopShowsCatalogueRefusesUnpaidBuyRestoresNothingAndCloses() {
        ShopActivity shop = openShop();
        Map<String, View> rows = products(shop);
        String ads = shop.getString(R.string.off_advertising), levels = shop.getString(R.string.unlock_all_levels),
                packs = shop.getString(R.string.unlock_all_packs_of_questions);
        // Four coin packs first, then 50, then the three unlock products.
        assertEquals("[400, 1500, 3000, 10000, 50, " + ads + ", " + levels + ", " + packs + "]", rows.keySet().toString());
        assertEquals("$0.99", text(rows.get("400"), R.id.priceTextView));
        assertEquals("$12.99", text(rows.get("10000"), R.id.priceTextView));
        assertEquals("$1.99", text(rows.get(ads), R.id.priceTextView));
        assertEquals("$9.99", text(rows.get(packs), R.id.priceTextView));
        // saving against 400 coins for $0.99: 1500 for $2.99 is 19% cheaper a coin
        assertEquals(shop.getString(R.string.advantage) + "\n19%", text(rows.get("1500"), R.id.bookmarkTextView));
        assertEquals(View.GONE, rows.get(levels).findViewById(R.id.purchasedFrameLayout).getVisibility());

        buy(shop, "400");
        // No success was queued, so the buy is refused, and both the shown and the stored balance
        // stay at the bonus total of 150.
        assertEquals("150", text(shop, R.id.currentNumberOfCoinsTextView));
        assertEquals(150, prefs.getInt("moviequizusercurrentcoinsbalance", 0));

        shop.findViewById(R.id.restorePurchasesButton).performClick();
        idle();
        // With nothing owned, restore only shows the nothing_to_restore toast.
        assertEquals(shop.getString(R.string.nothing_to_restore), ShadowToast.getTextOfLatestToast());

        shop.findViewById(R.id.backToPrevActivityImageButton).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void ownedProductsAreMarkedAndAdsOffCoinsComeCheaper() {
        // commit writes synchronously, so the flag is in place before the shop reads it.
        prefs.edit().putBoolean(menu.getString(R.string.product_id_unlock_all_levels), true).commit();
        ShopActivity shop = openShop();
        Map<String, View> rows = products(shop);
        View ads = rows.get(shop.getString(R.string.off_advertising));
        // Owning only unlock-all-levels still marks the ads row as purchased and makes it
        // unclickable, while the packs row stays unowned.
        assertEquals(View.VISIBLE, ads.findViewById(R.id.purchasedFrameLayout).getVisibility());
        assertFalse(ads.findViewById(R.id.productConstraintLayout).isClickable());
        assertEquals(View.VISIBLE, rows.get(shop.getString(R.string.unlock_all_levels)).findViewById(R.id.purchasedFrameLayout).getVisibility());
        assertEquals(View.GONE, rows.get(shop.getString(R.string.unlock_all_packs_of_questions)).findViewById(R.id.purchasedFrameLayout).getVisibility());
        // with ads off, the 3000 pack comes from coins_when_ads_off, the regular price struck out
        TextView oldPrice = rows.get("3000").findViewById(R.id.oldPriceTextView);
        assertEquals("$3.99", text(rows.get("3000"), R.id.priceTextView));
        assertEquals("$4.99", oldPrice.getText().toString());
        // The regular price is struck out through the paint flag, not through text formatting.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void userIdBlockSignsInAndShowsAndCopiesThePurchaserId() {
        ShopActivity shop = openShop();
        assertEquals(View.GONE, shop.findViewById(R.id.userNotEnteredInGooglePlayGamesLinearLayout).getVisibility());
        shop.findViewById(R.id.signInGooglePlayGamesInShopButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(shop).getNextStartedActivityForResult();
        // Sign-in is started for a result with request code 9339; the same code is fed back below.
        assertEquals(9339, signIn.requestCode);
        // nothing answers the sign-in: the result carries no account
        shop.onActivityResult(9339, Activity.RESULT_CANCELED, new Intent());
        assertEquals(shop.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());

        View show = shop.findViewById(R.id.showPurchaserIdButton);
        show.performClick();
        // The purchaser id shown must be the one the Purchases instance reports; revealing it
        // hides the show button.
        String id = Purchases.getSharedInstance().getAppUserID();
        assertEquals(id, text(shop, R.id.purchaserIdTextView));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.purchaserIdLinearLayout).getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        shop.findViewById(R.id.copyPurchaserIdButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts that same id into the first item of the clipboard's primary clip.
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // The coins dialog's offers and its rewarded video; the daily bonus doubled by a video.
    @Test
    public void coinsDialogShowsOffersAndAVideoAddsCoins() {
        ShopActivity shop = openShop();
        // Opens the dialog directly, without going through any shop button.
        shop.coinsManager.openCoinsDialog(FirebaseAnalytics.getInstance(shop));
        idle();
        Dialog coins = latestDialog();
        assertEquals(shop.getString(R.string.buy_coins, 1500, "$2.99"), text(coins, R.id.buyCoinsButton2));
        // Ads are not off here, so the capture about turning ads off is visible.
        assertEquals(View.VISIBLE, coins.findViewById(R.id.offAdsCaptureTextView).getVisibility());

        coins.findViewById(R.id.watchAdsVideoButton).performClick();
        idle();
        assertFalse(coins.isShowing());
        // A video closes the coins dialog and adds 50 coins: 150 + 50 = 200.
        assertEquals("200", text(shop, R.id.currentNumberOfCoinsTextView));
        Dialog thanks = latestDialog();
        assertEquals(shop.getString(R.string.you_got_additional_coins, 50), text(thanks, R.id.informationDialogTextTextView));
        // the thanks dialog offers another video, for 60 coins
        thanks.findViewById(R.id.watchAdsVideoAgainButton).performClick();
        idle();
        // The second video adds 60: 200 + 60 = 260.
        assertEquals(260, prefs.getInt("moviequizusercurrentcoinsbalance", 0));
    }

    /**
     * The bonus dialog appears after one second. Doubling raises the balance from 150 to 200, and
     * the message reports today's bonus as 100, because the 50-coin bonus is paid twice. Unlike
     * the shop's thanks dialog, this one offers no further video.
     */
    private void doubleDailyBonus() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog bonus = latestDialog();
        bonus.findViewById(R.id.doubleYourBonusButton).performClick();
        idle();
        assertFalse(bonus.isShowing());
        assertEquals("200", text(menu, R.id.currentCoinsBalanceTextView));
        Dialog doubled = latestDialog();
        assertEquals(menu.getString(R.string.you_have_doubled_todays_bonus_to_x_coins, 100),
                text(doubled, R.id.informationDialogTextTextView));
        assertEquals(View.GONE, doubled.findViewById(R.id.watchAdsVideoAgainButton).getVisibility());
    }

    @Test
    public void dailyBonusDoublesThroughAnAdMobVideo() {
        doubleDailyBonus();
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void dailyBonusDoublesThroughAYandexVideo() {
        // Runs the same steps under the ru-rRU locale; the result must be the same 200 coins and
        // 100-coin message.
        doubleDailyBonus();
    }

    // Purchases that a test makes succeed grant their products.
    @Test
    public void testMadePurchasesGrantTheirProducts() {
        ShopActivity shop = openShop();
        Purchases.succeedNextPurchaseForTest();
        buy(shop, "400");
        // A queued success grants the coins: 150 + 400 = 550.
        assertEquals("550", text(shop, R.id.currentNumberOfCoinsTextView));
        assertEquals(shop.getString(R.string.you_got_additional_coins, 400),
                text(latestDialog(), R.id.informationDialogTextTextView));

        // the 3000 pack also turns the ads off; the shop then offers the ads-off coins
        Purchases.succeedNextPurchaseForTest();
        buy(shop, "3000");
        // 550 + 3000 = 3550; this purchase also sets the ads-off flag, which switches the 3000 row
        // to the ads-off price.
        assertEquals(3550, prefs.getInt("moviequizusercurrentcoinsbalance", 0));
        assertTrue(prefs.getBoolean(shop.getString(R.string.product_id_off_ads), false));
        assertEquals("$3.99", text(products(shop).get("3000"), R.id.priceTextView));

        Purchases.succeedNextPurchaseForTest();
        buy(shop, shop.getString(R.string.unlock_all_levels));
        assertTrue(prefs.getBoolean(shop.getString(R.string.product_id_unlock_all_levels), false));

        // a pack, bought for money in the pack list
        GameModesActivity modes = Robolectric.buildActivity(GameModesActivity.class).setup().get();
        idle();
        latestDialog().findViewById(R.id.packsGameModeButton).performClick();
        idle();
        ListView list = ((PackListFragment) modes.currentFragment).packListView;
        int first = 0;
        while (((PackItem) list.getAdapter().getItem(first)).packIndex != 0) first++;
        Purchases.succeedNextPurchaseForTest();
        // getView with a null convertView builds a fresh view for that row, and its money button
        // is tapped.
        list.getAdapter().getView(first, null, list).findViewById(R.id.openPackForMoneyButton).performClick();
        idle();
        // The pack with packIndex 0 is stored under the key open_pack_1.
        assertTrue(prefs.getBoolean("open_pack_1", false));

        Purchases.succeedNextPurchaseForTest();
        buy(shop, shop.getString(R.string.unlock_all_packs_of_questions));
        assertTrue(prefs.getBoolean(shop.getString(R.string.product_id_unlock_all_packs), false));
    }
}
