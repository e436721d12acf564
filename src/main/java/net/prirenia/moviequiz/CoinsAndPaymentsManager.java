/*
 * Keeps the player's coin balance and purchase flags in one private SharedPreferences file and
 * acts on what changes them. Store purchases go through the RevenueCat Purchases client, and a
 * completed purchase comes back to productPurchasedHandler. That handler writes a boolean flag
 * keyed by product id or adds coins, shows a dialog or toast, and refreshes the calling screen
 * when it is ShopActivity, GuessImageByLetterActivity or GameModesActivity. Restored entitlements
 * are written as the same boolean flags, and isAdsOff and isPurchased read them back. Packs can
 * also be opened for coins, which first needs a saved Google Play Games account as reported by
 * QuizUtils.
 */
package net.prirenia.moviequiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.Map;

import app.quiz.ui.CoinsDialog;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class CoinsAndPaymentsManager implements QuizListener {

    private Activity activity;

    /**
     * In-memory coin balance. Once the balance is loaded it mirrors the
     * moviequizusercurrentcoinsbalance preference, and each change through updateCoinsBalance
     * writes it back.
     */
    private int COINS = 0;

    private TextView currentNumberOfCoinsTextView;

    private DialogManager dialogManager;

    private RewardedVideoAdManager rewardedVideoAdManager;

    private SharedPreferences sharedPreferences;

    /**
     * Request code sent with the Play Games sign-in intent, so the activity can recognise that
     * result when it comes back.
     */
    private static final int RC_SIGN_IN = 8558;

    /**
     * Full constructor for screens that show the balance. Preferences must be opened before the
     * balance is read, because the load step reads them and writes to the text view assigned just
     * above.
     */
    public CoinsAndPaymentsManager(Activity activity, TextView currentNumberOfCoinsTextView, String rewardedVideoAdUnitId, FirebaseAnalytics firebaseAnalytics) {
        this.activity = activity;
        this.currentNumberOfCoinsTextView = currentNumberOfCoinsTextView;

        this.dialogManager = new DialogManager();

        // The file name must match the one in the light constructor so both kinds of instance read
        // the same balance and flags.
        sharedPreferences = activity.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);

        getCoinsBalanceFromSharedPreferencesAndOutputToTextView();

        // The rewarded-video manager is created last and receives this already set-up instance.
        this.rewardedVideoAdManager = new RewardedVideoAdManager(activity, this, rewardedVideoAdUnitId, firebaseAnalytics);
    }

    /**
     * Light constructor that sets only the activity and the preferences. The coin view, dialog
     * manager and rewarded-ad manager stay null, and COINS stays 0 because no balance is loaded.
     * It suits preference checks such as isPurchased and isAdsOff; code that shows or changes
     * coins needs the other constructor.
     */
    public CoinsAndPaymentsManager(Activity activity) {
        this.activity = activity;

        sharedPreferences = activity.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
    }    

    public int getCOINS() {
        return COINS;
    }

    public Activity getActivity() {
        return activity;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public RewardedVideoAdManager getRewardedVideoAdManager() {
        return rewardedVideoAdManager;
    }

    /**
     * Flags are written with apply. This updates the in-memory preferences at once and saves to
     * disk in the background, so a later read in the same process already sees true.
     */
    public void putTrueValueInSharedPreferences(String key) {
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(key, true);
        ed.apply();
    }

    public void putIntValueInSharedPreferences(String key, int value) {
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putInt(key, value);
        ed.apply();
    }

    public void getCoinsBalanceFromSharedPreferencesAndOutputToTextView() {
        // A player with no stored balance starts with 100 coins.
        COINS = sharedPreferences.getInt("moviequizusercurrentcoinsbalance", 100);

        outputCoinsBalanceToTextView();
    }

    /**
     * Adds a signed delta, saves the new total and refreshes the view. For example, 100 coins with
     * a delta of 400 becomes 500, and a delta of -150 on 500 leaves 350. No lower bound is checked
     * here, so callers that spend coins compare the balance first.
     */
    public void updateCoinsBalance(int coins) {
        COINS += coins;

        putIntValueInSharedPreferences("moviequizusercurrentcoinsbalance", COINS);

        outputCoinsBalanceToTextView();
    }

    public void outputCoinsBalanceToTextView() {
        currentNumberOfCoinsTextView.setText(String.valueOf(COINS));
    }

    /**
     * A product counts as bought when true is stored under its product id; an unknown id reads as
     * false.
     */
    public boolean isPurchased(String product_id) {
        return sharedPreferences.getBoolean(product_id, false);
    }

    /**
     * Ads count as off when the off-ads flag is set or either unlock-all product was bought. So an
     * unlock-all purchase hides ads even before its own off-ads flag is written.
     */
    public boolean isAdsOff() {
        return sharedPreferences.getBoolean(activity.getString(R.string.product_id_off_ads), false) ||
                areAllLevelsUnlock() ||
                areAllPacksUnlock();
    }

    public boolean areAllLevelsUnlock() {
        return sharedPreferences.getBoolean(activity.getString(R.string.product_id_unlock_all_levels), false);
    }

    public boolean areAllPacksUnlock() {
        return sharedPreferences.getBoolean(activity.getString(R.string.product_id_unlock_all_packs), false);
    }

    /**
     * Starts the store purchase flow. On success only the first SKU of the purchase is passed to
     * productPurchasedHandler, and an error or cancellation leaves all state unchanged.
     */
    public void purchase(com.revenuecat.purchases.Package packageToPurchase) {
        Purchases.getSharedInstance().purchasePackage(activity, packageToPurchase, new MakePurchaseListener() {
            @Override
            public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                productPurchasedHandler(purchase.getSkus().get(0));
            }

            @Override
            public void onError(@androidx.annotation.NonNull PurchasesError error, boolean userCancelled) {

            }
        });
    }

    /**
     * Compares the SKU with product ids from string resources in a fixed order and applies the
     * first match. Coin packs add a fixed amount of 400, 1500, 3000 or 10000 coins. The two
     * full-price large packs also switch ads off if ads were still on, while the cheaper variants
     * only add coins. Unlock-all products set their own flag and the off-ads flag, and any other
     * SKU is looked up in the open-pack id array. The activity checks use exact class equality, so
     * a subclass of ShopActivity would not be refreshed.
     */
    private void productPurchasedHandler(String sku) {
        try {
            if (sku.equals(activity.getString(R.string.product_id_off_ads))) {
                putTrueValueInSharedPreferences(activity.getString(R.string.product_id_off_ads));
                Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();

                // After the flag is saved, the shop screen is asked to refresh its offers.
                if (activity.getClass() == ShopActivity.class) {
                    ((ShopActivity) activity).refreshOfferings();
                }
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins1))) {
                // Each coin branch shows the thanks dialog with the same amount it adds, so the
                // two numbers must be changed together.
                updateCoinsBalance(400);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 400),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins2))) {
                updateCoinsBalance(1500);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 1500),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins3))) {
                updateCoinsBalance(3000);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 3000),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);

                // Ads are switched off only when no ad-free condition holds yet, so a player who
                // already has ads off does not see the toast again.
                if (!isAdsOff()) {
                    putTrueValueInSharedPreferences(activity.getString(R.string.product_id_off_ads));
                    Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();

                    // The guessing screen is asked to refresh its ad layout, so the change applies
                    // on the screen that is open.
                    if (activity.getClass() == ShopActivity.class) {
                        ((ShopActivity) activity).refreshOfferings();
                    } else if (activity.getClass() == GuessImageByLetterActivity.class) {
                        ((GuessImageByLetterActivity) activity).bannerAds.refreshAdLayout();
                    }
                }
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins3_cheaper))) {
                updateCoinsBalance(3000);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 3000),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins4))) {
                updateCoinsBalance(10000);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 10000),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);

                if (!isAdsOff()) {
                    putTrueValueInSharedPreferences(activity.getString(R.string.product_id_off_ads));
                    Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();

                    if (activity.getClass() == ShopActivity.class) {
                        ((ShopActivity) activity).refreshOfferings();
                    }
                }
            } else if (sku.equals(activity.getString(R.string.product_id_buying_coins4_cheaper))) {
                updateCoinsBalance(10000);

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.you_got_additional_coins, 10000),
                        activity.getResources().getDrawable(R.drawable.ic_coins),
                        null,
                        null,
                        false,
                        SoundType.COINS);
            } else if (sku.equals(activity.getString(R.string.product_id_unlock_all_levels))) {
                putTrueValueInSharedPreferences(activity.getString(R.string.product_id_unlock_all_levels));

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.the_purchase_is_successful),
                        null,
                        null,
                        null,
                        false,
                        SoundType.NOTIFICATION);

                // This checks the off-ads flag itself rather than isAdsOff, because isAdsOff
                // already returns true once the unlock-all flag above is written. The explicit
                // off-ads flag is still stored so that it stays set on its own.
                if (!isPurchased(activity.getString(R.string.product_id_off_ads))) {
                    putTrueValueInSharedPreferences(activity.getString(R.string.product_id_off_ads));
                    Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                }

                if (activity.getClass() == ShopActivity.class) {
                    ((ShopActivity) activity).refreshOfferings();
                }
            } else if (sku.equals(activity.getString(R.string.product_id_unlock_all_packs))) {
                putTrueValueInSharedPreferences(activity.getString(R.string.product_id_unlock_all_packs));

                getDialogManager().showDialogWindowWithCaptionAndTextAndCloseButton(
                        activity,
                        activity.getString(R.string.thanks),
                        activity.getString(R.string.the_purchase_is_successful),
                        null,
                        null,
                        null,
                        false,
                        SoundType.NOTIFICATION);

                if (!isPurchased(activity.getString(R.string.product_id_off_ads))) {
                    putTrueValueInSharedPreferences(activity.getString(R.string.product_id_off_ads));
                    Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                }

                if (activity.getClass() == ShopActivity.class) {
                    ((ShopActivity) activity).refreshOfferings();
                }
            } else {
                // проверка на покупку paid-пака
                String[] product_ids_open_pack = activity.getResources().getStringArray(R.array.product_ids_open_pack);
                // The matching index is the pack's position in product_ids_open_pack, the same
                // array purchasePackForCoins indexes by packNumber, so both paths write the same
                // flag. The loop stops at the first matching id.
                for (int i = 0; i < product_ids_open_pack.length; i++) {
                    if (sku.equals(product_ids_open_pack[i])) {
                        putTrueValueInSharedPreferences(product_ids_open_pack[i]);

                        Toast.makeText(activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();

                        ((GameModesActivity) activity).loadPackList();

                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void restorePurchases() {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // Each active entitlement identifier is stored as a true flag under that same
                // identifier. isPurchased and isAdsOff see a restored item only when its
                // entitlement identifier equals the product id string they look up. Inactive
                // entitlements are not written, and flags already stored are never cleared.
                EntitlementInfos entitlementInfos = purchaserInfo.getEntitlements();
                // A missing entitlement set and an empty active map both report that there is
                // nothing to restore.
                if (entitlementInfos != null) {
                    Map<String, EntitlementInfo> entitlementInfoMap = entitlementInfos.getActive();
                    if (entitlementInfoMap != null && entitlementInfoMap.size() > 0) {
                        for (String productId : entitlementInfoMap.keySet()) {
                            putTrueValueInSharedPreferences(productId);
                        }

                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshOfferings();
                        }
                        Toast.makeText(activity, R.string.successfully, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull PurchasesError error) {
                // An error only shows a toast and leaves stored flags as they were.
                Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A new CoinsDialog is built on each call with a fresh LicenseChecker, and this class keeps no
     * reference to it.
     */
    public void showGetCoinsDialog(FirebaseAnalytics firebaseAnalytics) {
        new CoinsDialog(activity, firebaseAnalytics, new LicenseChecker(activity));
    }

    /**
     * Shows a long snackbar on the given view whose yellow action opens the same get-coins dialog.
     */
    public void showSnackbarWithNotEnoughCoinsCaptionAndGetButton(View view, final FirebaseAnalytics firebaseAnalytics) {
        Snackbar snack = Snackbar.make(view, R.string.not_enough_coins, Snackbar.LENGTH_LONG);
        snack.setAction(R.string.get, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGetCoinsDialog(firebaseAnalytics);
            }
        });
        snack.setActionTextColor(activity.getResources().getColor(R.color.yellow));
        snack.show();
    }

    /**
     * Opening a pack for coins needs a saved Play Games account; without one the sign-in offer is
     * shown and nothing is spent. The balance is checked when the dialog is built, and coins are
     * only taken when the confirm button is pressed.
     */
    public void purchasePackForCoins(final int packNumber, final int priceCoins, final String achievementUnlockPackId) {
        if (!QuizUtils.hasSavedAccount(activity.getApplicationContext())) {
            showWindowWithOfferForSignInGooglePlayGamesInPackListActivity();
        } else {
            // The balance may reach exactly zero. With 100 coins, a price of 100 passes the check;
            // a price of 150 fails, and the not-enough-coins handler on GameModesActivity runs
            // instead.
            if (COINS - priceCoins >= 0) {
                final Dialog dialog = new Dialog(activity);
                // A transparent window background lets the layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.hint_confirmation_dialog);

                TextView description = dialog.findViewById(R.id.hintDescriptionTextView);
                description.setText(R.string.confirmation);

                Button confirmation = dialog.findViewById(R.id.hintConfirmationButton);
                confirmation.setText(activity.getString(R.string.open_for_coins, String.valueOf(priceCoins)));
                confirmation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, activity.getApplicationContext());

                        // Spending is passed as a negative delta, e.g. 250 coins and a price of
                        // 100 leave 150 saved.
                        updateCoinsBalance(priceCoins * (-1));

                        // packNumber indexes the open-pack id array, so it must be a valid
                        // position there. The flag written is the one isPurchased reads for that
                        // pack.
                        putTrueValueInSharedPreferences(activity.getResources().getStringArray(R.array.product_ids_open_pack)[packNumber]);

                        // Any exception from the Play Games event call is caught, so the toast,
                        // pack list reload and dismissal below still run.
                        try {
                            Games.getEventsClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).increment(achievementUnlockPackId, 1);
                        } catch (Exception e) {
                        }

                        Toast.makeText(activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();

                        ((GameModesActivity) activity).loadPackList();

                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                ((GameModesActivity) activity).actionsWhenNotEnoughCoinsForPurchasingPack();
            }
        }
    }

    /**
     * Offers Play Games sign-in. "Not now" just closes the dialog, since AlertDialog buttons
     * dismiss it by default, while "enter" starts the games sign-in intent for a result under
     * RC_SIGN_IN.
     */
    public void showWindowWithOfferForSignInGooglePlayGamesInPackListActivity() {
        AlertDialog.Builder dialogWindowBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myAlertDialog));

        dialogWindowBuilder.setMessage(activity.getString(R.string.why_need_to_sign_in_google_play_games_packs));

        dialogWindowBuilder.setNegativeButton(
                activity.getString(R.string.not_now),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

        dialogWindowBuilder.setPositiveButton(
                activity.getString(R.string.enter),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity.getApplicationContext(), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
                        Intent signInIntent = googleSignInClient.getSignInIntent();
                        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
                    }
                });

        dialogWindowBuilder.show();
    }

}
