/*
 * Keeps the player's purchases and coin balance in one private SharedPreferences file: each bought
 * product is a boolean stored under its product id, and the balance is an int under its own key.
 * Ads count as off when the ad-removal flag or either unlock-all flag is set. purchase2 runs a
 * store purchase through the RevenueCat Purchases instance. On completion it maps the first bought
 * product id to its reward (a flag, coins, or both), then shows a dialog or toast and refreshes
 * the hosting screen. Only the four-argument constructor sets coinsView, dialogs and
 * rewardedAdController, which updateCoinsView, addCoins and the coin rewards use.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.GuessImageByLetterActivity;
import net.prirenia.moviequiz.R;
import net.prirenia.moviequiz.ShopActivity;

import adbase.FullScreenAd;

/**
 * A class for checking licenses and paid functions.
 */
public class LicenseChecker implements QuizListener {

    /**
     * Host screen; the reward branches check its exact class to decide which screen to refresh,
     * and some casts expect GameModesActivity.
     */
    public Activity activity;
    /**
     * Label showing the balance; it stays null unless the four-argument constructor is used.
     */
    public TextView coinsView = null;
    public SharedPreferences prefs;
    /**
     * In-memory copy of the stored balance, loaded by updateCoinsView; addCoins adds to this copy
     * and writes it back, so it must be loaded first.
     */
    public int coins = 0;
    /**
     * Created by the four-argument constructor with this checker, and used from outside, for
     * example by the watch-ad button.
     */
    public RewardedAdController rewardedAdController;
    public InformationDialogHelper dialogs;

    /**
     * Instance of the class to check paid functionalities
     * @param activity The activity in which the instance checks functionalities.
     */
    public LicenseChecker(Activity activity) {
        this.activity = activity;
        // Same file name as the other constructor, so both see the same flags and balance.
        prefs = activity.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * Instance of the class to check paid functionalities.
     * @param activity Activity after which the instance checks paid functionalities.
     * @param coinsView A field to show current coins balance;
     * @param adLoader Passed to the rewarded ad controller.
     * @param analytics firebase reporting instance.
     */
    public LicenseChecker(Activity activity, TextView coinsView, FullScreenAd adLoader, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.coinsView = coinsView;
        dialogs = new InformationDialogHelper();
        prefs = activity.getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
        // Loads the balance into coins and the label before the ad controller is given this
        // checker.
        updateCoinsView();
        rewardedAdController = new RewardedAdController(activity, this, adLoader, analytics);
    }

    /**
     * @return True if all levels are unlocked; False in otherwise.
     */
    public boolean isAllLevelsUnlocked() {
        // The flag key is the product id text itself, the same key markProductPurchased writes; it
        // reads false until the product is bought.
        return prefs.getBoolean(activity.getString(R.string.product_id_unlock_all_levels), false);
    }

    /**
     * @return True if all packs are unlocked; False in otherwise.
     */
    public boolean isAllPacksUnlocked() {
        return prefs.getBoolean(activity.getString(R.string.product_id_unlock_all_packs), false);
    }

    /**
     * @return True if the ads are disabled; False in otherwise.
     */
    public boolean isAdsOff() {
        // Either unlock-all purchase also turns ads off, even when the ad-removal flag itself was
        // never written.
        return prefs.getBoolean(activity.getString(R.string.product_id_off_ads), false) || isAllLevelsUnlocked() || isAllPacksUnlocked();
    }

    /**
     * Reads a flag by its raw id; unlike isAdsOff, it does not count the unlock-all flags.
     */
    public boolean isProductPurchased(String productId) {
        return prefs.getBoolean(productId, false);
    }

    public void updateCoinsView() {
        // A player with no stored balance starts at 100 coins.
        coins = prefs.getInt("moviequizusercurrentcoinsbalance", 100);
        coinsView.setText(String.valueOf(coins));
    }

    /**
     * Opens the dialog for getting coins.
     */
    public void openCoinsDialog(FirebaseAnalytics analytics) {
        // Builds a CoinsDialog on this checker; no reference to the dialog is kept here.
        new CoinsDialog(activity, analytics, this);
    }

    public void purchase2(com.revenuecat.purchases.Package rcPackage) {
        // The result arrives later, in one of the two callbacks below.
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(activity, rcPackage).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                // Only the first product id of the transaction chooses the reward.
                String productId = storeTransaction.getProductIds().get(0);

                // Any exception in the branches is swallowed, for example from the cast to
                // GameModesActivity in the pack branch when another activity hosts the purchase;
                // flags and coins written before the exception stay.
                try {
                    if (productId.equals(activity.getString(R.string.product_id_off_ads))) {
                        markProductPurchased(activity.getString(R.string.product_id_off_ads));
                        Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                        // Exact class match, so subclasses of ShopActivity are not refreshed.
                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshOfferings();
                        }

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins1))) {
                        // The coin packs grant 400, 1500, 3000 and 10000 coins. The "cheaper"
                        // variants grant the same 3000 or 10000 but never remove ads.
                        addCoins(400);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 400), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins2))) {
                        addCoins(1500);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 1500), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins3))) {
                        addCoins(3000);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 3000), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);
                        // The 3000-coin pack also removes ads if they are still on. In
                        // GuessImageByLetterActivity the banner is then removed through
                        // refreshAdLayout, which must run after the flag is written.
                        if (!isAdsOff()) {
                            markProductPurchased(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                            if (activity.getClass() == ShopActivity.class) {
                                ((ShopActivity) activity).refreshOfferings();
                            }
                            else if (activity.getClass() == GuessImageByLetterActivity.class) {
                                ((GuessImageByLetterActivity) activity).bannerAds.refreshAdLayout();
                            }
                        }

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins3_cheaper))) {
                        addCoins(3000);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 3000), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins4))) {
                        addCoins(10000);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 10000), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);
                        // Same as the 3000-coin pack, except that only the shop screen is
                        // refreshed.
                        if (!isAdsOff()) {
                            markProductPurchased(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                            if (activity.getClass() == ShopActivity.class) {
                                ((ShopActivity) activity).refreshOfferings();
                            }
                        }

                    } else if (productId.equals(activity.getString(R.string.product_id_buying_coins4_cheaper))) {
                        addCoins(10000);
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 10000), activity.getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);

                    } else if (productId.equals(activity.getString(R.string.product_id_unlock_all_levels))) {
                        markProductPurchased(activity.getString(R.string.product_id_unlock_all_levels));
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.the_purchase_is_successful), null, 0, null, 5, 2);
                        // Checks the raw ad-removal flag rather than isAdsOff: isAdsOff is already
                        // true once the unlock flag above is written, so it would skip this step.
                        if (!isProductPurchased(activity.getString(R.string.product_id_off_ads))) {
                            markProductPurchased(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                        }
                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshOfferings();
                        }

                    } else if (productId.equals(activity.getString(R.string.product_id_unlock_all_packs))) {
                        markProductPurchased(activity.getString(R.string.product_id_unlock_all_packs));
                        dialogs.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.the_purchase_is_successful), null, 0, null, 5, 2);
                        // Same raw flag check as in the levels unlock.
                        if (!isProductPurchased(activity.getString(R.string.product_id_off_ads))) {
                            markProductPurchased(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                        }
                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshOfferings();
                        }

                    } else {
                        // Any other id is looked up among the pack ids. The first match is marked
                        // and the loop stops; an id that matches nothing changes no state.
                        String[] packProductIds = activity.getResources().getStringArray(R.array.product_ids_open_pack);
                        for (int i = 0; i < packProductIds.length; i++) {
                            if (productId.equals(packProductIds[i])) {
                                markProductPurchased(packProductIds[i]);
                                Toast.makeText(activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();
                                // Assumes the host is GameModesActivity; the pack list reloads its
                                // offerings only when it is the current fragment.
                                if (((GameModesActivity) activity).currentFragment.getClass() == PackListFragment.class) {
                                    ((PackListFragment) ((GameModesActivity) activity).currentFragment).loadPackOfferings();
                                }
                                break;
                            }
                        }
                    }
                }
                catch (Exception e) {/*we do nothing*/}
            }

            // Errors and cancelled purchases leave flags and coins unchanged.
            @Override
            public void onError(PurchasesError purchasesError, boolean b) {
                //do nothing
            }
        });
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so
     * checks made right after this call see the flag.
     */
    public void markProductPurchased(String productId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(productId, true);
        editor.apply();
    }

    /**
     * The amount is added as given, with no range check; the stored value and the label are
     * updated together.
     */
    public void addCoins(int coinsCount) {
        coins += coinsCount;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("moviequizusercurrentcoinsbalance", coins);
        editor.apply();
        coinsView.setText(String.valueOf(coins));
    }

    public void showNotEnoughCoinsSnackbar(View view, FirebaseAnalytics analytics) {
        // The "get" action opens the coins dialog with the same analytics instance.
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.not_enough_coins), Snackbar.LENGTH_LONG)
                .setAction(view.getResources().getText(R.string.get), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //open the coins dialog
                        openCoinsDialog(analytics);
                    }
                });
        View snackbarView = snackbar.getView();
        // Colours the action text by finding the Snackbar's own action view.
        int getButtonColor = activity.getResources().getColor(R.color.yellow);
        ((TextView) snackbarView.findViewById(R.id.snackbar_action)).setTextColor(getButtonColor);
        snackbar.show();
    }

    public void showNoConnectionMessage() {
        Toast.makeText(activity, R.string.to_buy_pack_you_must_have_internet_connection, Toast.LENGTH_LONG).show();
    }

    public void showSignInDialog() {
        // Uses the app's dialog style through a themed context.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myAlertDialog));
        builder.setMessage(activity.getString(R.string.why_need_to_sign_in_google_play_games_packs));
        // "Not now" only closes the dialog.
        builder.setNegativeButton(activity.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(activity.getString(R.string.enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Request code 8558 marks the sign-in result when it comes back to
                // GameModesActivity, and the host must be that activity for the cast.
                Intent intent = GoogleSignIn.getClient(activity.getApplicationContext(), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();
                ((GameModesActivity) activity).startActivityForResult(intent, 8558);
            }
        });
        builder.show();
    }

}
