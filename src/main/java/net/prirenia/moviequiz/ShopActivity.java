/*
 * Shows a shop screen built from the purchases SDK's offerings, plus a free rewarded-video entry
 * and a Google sign-in block. onCreate must run first: it finds the product container and loading
 * bar and builds coinsManager, which later calls depend on. onResume calls refreshOfferings, which
 * clears the list, shows the loading bar and asks for offerings. Both the success and error
 * callbacks end in populateProducts, which adds rows made by createCategoryView and
 * createProductView, then a footer and, when every offering arrived, createLoginView. Signing in
 * (through onActivityResult) and signing out both call refreshOfferings again, so the whole list
 * is rebuilt each time.
 */
package net.prirenia.moviequiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.security.MessageDigest;
import java.util.List;
import java.util.Objects;

import adbase.FullScreenAd;

import app.quiz.ui.LicenseChecker;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.RestorePurchasesClickListener;
import app.quiz.ui.ShopCloseClickListener;

import app.ads.AdMobRewarded;
import app.ads.MobileAdsInitializer;
import app.ads.YandexRewarded;

public class ShopActivity extends AppCompatActivity {
    /**
     * Created in onCreate from the coin counter view, the rewarded ad and analytics. Rows read
     * ad-off and unlock state from it, and clicks on rows send purchases and video requests to it.
     */
    public LicenseChecker coinsManager;
    /**
     * Container for every shop row. refreshOfferings empties it and populateProducts refills it,
     * so rows never pile up across refreshes.
     */
    public LinearLayout productsLayout;
    /**
     * Made visible by refreshOfferings and hidden as the first step of populateProducts, so it
     * shows only while offerings are loading.
     */
    public ProgressBar loadingBar;
    public static final int defaultCode = 0;

    /**
     * Builds the account block at the bottom of the shop. With a saved account and a non-empty
     * last-signed-in e-mail it shows that e-mail, a sign-out button, and logs the purchases SDK in
     * under a hash of the e-mail. Otherwise it shows a sign-in button. The purchaser-id buttons
     * are wired in both cases.
     */
    public final View createLoginView() {
        View loginView = View.inflate(this, R.layout.login_in_shop, null);
        loginView.setBackgroundColor(getResources().getColor(R.color.transparent));
        String userId = null;
        // The || short-circuits, so the last signed-in account is read only after hasSavedAccount
        // returns true.
        if (!QuizUtils.hasSavedAccount(getApplicationContext()) || GoogleSignIn.getLastSignedInAccount(getApplicationContext()).getEmail() == null || GoogleSignIn.getLastSignedInAccount(getApplicationContext()).getEmail().length() <= 0) {
            loginView.findViewById(R.id.userNotEnteredInGooglePlayGamesLinearLayout).setVisibility(View.GONE);
            loginView.findViewById(R.id.signInGooglePlayGamesInShopButton).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, ShopActivity.this);
                    GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                    Objects.requireNonNull(gso, "null reference");
                    // Copy of the default options with the e-mail requested too
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(gso).requestEmail().build();
                    Intent signInIntent = GoogleSignIn.getClient(getApplicationContext(), options).getSignInIntent();
                    // The result comes back to onActivityResult, which checks for this same
                    // request code 9339. The two numbers must stay equal.
                    startActivityForResult(signInIntent, 9339);
                }
            });
        }
        else {
            loginView.findViewById(R.id.userEnteredInGooglePlayGamesLinearLayout).setVisibility(View.GONE);
            loginView.findViewById(R.id.signOutGooglePlayGamesInShopButton).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    QuizUtils.playSound(1, ShopActivity.this);
                    GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                    Objects.requireNonNull(gso, "null reference");
                    GoogleSignInClient signInClient = GoogleSignIn.getClient(ShopActivity.this, gso);
                    Task<Void> signOutTask = signInClient.signOut();
                    OnCompleteListener<Void> onSignedOut = new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // After Google sign-out completes, the purchases user is logged out
                            // too. Rebuilding the shop then redraws this block in its signed-out
                            // state.
                            Purchases.getSharedInstance().logOut();
                            refreshOfferings();
                        }
                    };
                    Objects.requireNonNull(signOutTask);
                    // Ties the listener to the activity's lifecycle
                    signOutTask.addOnCompleteListener(ShopActivity.this, onSignedOut);
                }
            });
            String userEmailInGooglePlayGames = GoogleSignIn.getLastSignedInAccount(getApplicationContext()).getEmail();
            TextView userEmailTextView = loginView.findViewById(R.id.googlePlayGamesEmailAddressTextView);
            userEmailTextView.setText(userEmailInGooglePlayGames);
            // The purchases user id is the SHA-256 hex of the signed-in e-mail
            try {
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                sha256.reset();
                // getBytes() uses the platform default charset, so the hash depends on how the
                // e-mail text is encoded.
                byte[] bytes = sha256.digest(userEmailInGooglePlayGames.getBytes());
                StringBuilder hex = new StringBuilder(bytes.length * 2);
                int length = bytes.length;
                for (int i = 0; i < length; i++) {
                    // The & 255 turns a signed byte into 0..255 before formatting. For example,
                    // byte -1 becomes 255 and prints "ff", and 10 prints "0a" because of the zero
                    // padding. This gives 64 hex characters for a 32-byte digest.
                    hex.append(String.format("%02x", Integer.valueOf(bytes[i] & 255)));
                }
                userId = hex.toString();
            } catch (Exception ignored) {
            }
            // If hashing threw, userId is still null and nothing happens. logIn is also skipped
            // when the SDK already uses this id, so repeated rebuilds don't log in again.
            if (userId != null && userId.length() > 0 && !Purchases.getSharedInstance().getAppUserID().equals(userId)) {
                Purchases.getSharedInstance().logIn(userId);
            }
        }
        // Shows the purchases SDK's current app user id and then hides this button, so each built
        // block can reveal it once.
        loginView.findViewById(R.id.showPurchaserIdButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, ShopActivity.this);
                TextView purchaserIdTextView = loginView.findViewById(R.id.purchaserIdTextView);
                purchaserIdTextView.setText(Purchases.getSharedInstance().getAppUserID());
                loginView.findViewById(R.id.purchaserIdLinearLayout).setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        });
        loginView.findViewById(R.id.copyPurchaserIdButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, ShopActivity.this);
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text the purchaser id view holds at the time of the click.
                android.content.ClipData clip = android.content.ClipData.newPlainText(null, ((TextView)loginView.findViewById(R.id.purchaserIdTextView)).getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ShopActivity.this, R.string.copied, Toast.LENGTH_SHORT).show();
            }
        });
        return loginView;
    }
    /**
     * Fills the shop from the four offering lists. A null list skips its section, and all four
     * must be non-null for the restore button and sign-in block to appear. Any exception stops the
     * build, keeps the views added so far and is logged.
     */
    public final void populateProducts(List<Package> coins, List<Package> coinsWithoutAds, List<Package> toAds, List<Package> toGame) {
        try
        {
        // Hidden before any row is added, so the loading bar goes away even if a later step
        // throws.
        loadingBar.setVisibility(View.GONE);
        productsLayout.addView(createCategoryView(getString(R.string.coins)));
        boolean isAdsOff = coinsManager.isAdsOff();
        // The coin rows need both coin lists to be non-null and non-empty. When ads are off, the
        // ads-off list supplies the packages.
        if (coins != null && coinsWithoutAds != null && !coins.isEmpty() && !coinsWithoutAds.isEmpty()) {
            List<Package> chosenCoins = isAdsOff ? coinsWithoutAds : coins;
            // Price per coin, taken from the first package and treated as the 400-coin one.
            double microsPerCoin = chosenCoins.get(0).getProduct().getPrice().getAmountMicros() / 400d;
            for (Package pack:chosenCoins) {
                String sku = pack.getProduct().getSku();
                if (sku.equals(getString(R.string.product_id_buying_coins1))) {
                    // The first coin package is shown with no discount badge, because it is the
                    // baseline that microsPerCoin is based on.
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_dollar), null, null, getDrawable(R.drawable.ic_coins), String.valueOf(400), null, pack.getProduct().getPrice().getFormatted(), null, false));
                }
                else if (sku.equals(getString(R.string.product_id_buying_coins2))) {
                    // The discount is 1 minus (this pack's price per coin ÷ base price per coin).
                    // For example, a base of 990000 micros for 400 coins is 2475 per coin, and
                    // 2990000 for 1500 coins is about 1993 per coin. 1 − 0.805 gives 19.46, which
                    // the cast truncates to 19%.
                    int advantage = (int)((1 - (pack.getProduct().getPrice().getAmountMicros() / 1500d)/microsPerCoin) * 100);
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + advantage + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(1500), null, pack.getProduct().getPrice().getFormatted(), null, false));
                }
                else if (sku.equals(getString(R.string.product_id_buying_coins3)) || sku.equals(getString(R.string.product_id_buying_coins3_cheaper))) {
                    int advantage = (int) ((1 - (pack.getProduct().getPrice().getAmountMicros() / 3000d)/microsPerCoin) * 100);
                    // When ads are off, the crossed-out old price is read from index 2 of the
                    // regular coins list, so that list must hold the matching package at that
                    // position. When ads are on, the description adds the ad-removal bonus
                    // instead.
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + advantage + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(3000), isAdsOff ? null : "+ " + getString(R.string.off_advertising), pack.getProduct().getPrice().getFormatted(), isAdsOff ? coins.get(2).getProduct().getPrice().getFormatted() : null, false));
                }
                else if (sku.equals(getString(R.string.product_id_buying_coins4)) || sku.equals(getString(R.string.product_id_buying_coins4_cheaper))) {
                    int advantage = (int) ((1 - (pack.getProduct().getPrice().getAmountMicros() / 10000d)/microsPerCoin) * 100);
                    // Same rule as the 3000 pack, but with 10000 coins and the crossed-out price
                    // taken from index 3 of the regular coins list.
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_dollar), getString(R.string.advantage) + "\n" + advantage + "%", null, getDrawable(R.drawable.ic_coins), String.valueOf(10000), isAdsOff ? null : "+ " + getString(R.string.off_advertising), pack.getProduct().getPrice().getFormatted(), isAdsOff ? coins.get(3).getProduct().getPrice().getFormatted() : null, false));
                }
            }
        }

            // Always added, even when offerings failed. The null package is what makes
            // createProductView treat a click as a rewarded-video request rather than a purchase.
            productsLayout.addView(createProductView(null, null, getDrawable(R.drawable.ic_video_player), getString(R.string.free), getResources().getColor(R.color.green), getDrawable(R.drawable.ic_coins), String.valueOf(50), null, getString(R.string.watch_video), null, false));

        if (toAds != null && toAds.size() > 0) {
            productsLayout.addView(createCategoryView(getString(R.string.advertising)));
            for (Package pack:toAds) {
                // Only the package whose SKU matches the ad-removal product is shown. It is marked
                // owned, and so not clickable, when ads are already off.
                if (pack.getProduct().getSku().equals(getString(R.string.product_id_off_ads))) {
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_no_ads), null, null, null, getString(R.string.off_advertising), null, pack.getProduct().getPrice().getFormatted(), null, isAdsOff));
                }
            }
        }

        if (toGame != null && toGame.size() > 0) {
            // The section title names the ad-removal bonus only while ads are still on.
            productsLayout.addView(createCategoryView(getString(R.string.game) + (isAdsOff ? "" : " (+ " + getString(R.string.off_advertising) + ")")));
            for (Package pack: toGame) {
                String sku = pack.getProduct().getSku();
                if (sku.equals(getString(R.string.product_id_unlock_all_levels))) {
                    // Each unlock row is marked owned, with no click handler, when coinsManager
                    // reports that unlock as already held.
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_unlocked_padlock), null, null, null, getString(R.string.unlock_all_levels), getString(R.string.in_the_main_game_mode), pack.getProduct().getPrice().getFormatted(), null, coinsManager.isAllLevelsUnlocked()));
                }
                else if (sku.equals(getString(R.string.product_id_unlock_all_packs))) {
                    productsLayout.addView(createProductView(pack, null, getDrawable(R.drawable.ic_unlocked_padlock), null, null, null, getString(R.string.unlock_all_packs_of_questions), getString(R.string.all_existing_and_future_packs_of_questions), pack.getProduct().getPrice().getFormatted(), null, coinsManager.isAllPacksUnlocked()));
                }
            }
        }

        // True only when onReceived found all four offerings. The error path passes four nulls, so
        // the footer then shows the internet request and hides restore.
        boolean isOffersAvailable = coins != null && coinsWithoutAds != null && toAds != null && toGame != null;

            View footerView = View.inflate(this, R.layout.footer_in_shop, null);
            footerView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (isOffersAvailable) {
                footerView.findViewById(R.id.connectToInternetRequestTextView).setVisibility(View.GONE);
                footerView.findViewById(R.id.restorePurchasesButton).setOnClickListener(new RestorePurchasesClickListener(ShopActivity.this));
            }
            else {
                footerView.findViewById(R.id.restorePurchasesButton).setVisibility(View.GONE);
            }
        productsLayout.addView(footerView);

            if (isOffersAvailable) {
                // The account block is added only with full offerings. In the offline state it
                // does not appear at all.
                productsLayout.addView(createLoginView());
            }

        }
        catch (Exception e) {
            Log.e("ShopActivity", "Could not fill the shop", e);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, so these calls stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // If there is no support action bar, getSupportActionBar() returns null and hide() throws.
        // The exception is swallowed so startup continues.
        try {
            getSupportActionBar().hide();
        }
        catch (Exception e) {

        }

        setContentView(R.layout.activity_shop);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageButton backToPrevActivityImageButton = findViewById(R.id.backToPrevActivityImageButton);
        backToPrevActivityImageButton.setOnClickListener(new ShopCloseClickListener(this));
        productsLayout = findViewById(R.id.productsLinearLayout);
        loadingBar = findViewById(R.id.processLoadingShopProgressBar);

        FullScreenAd rewardedAd;
        // Picks the rewarded-video provider from MobileAdsInitializer.isRussia. Each provider gets
        // its own ad unit string.
        if (MobileAdsInitializer.isRussia(this)) {
            rewardedAd = new YandexRewarded(this, getString(R.string.yandex_rewarded_video));
        }
        else {
            rewardedAd = new AdMobRewarded(this, getString(R.string.mobile_ads_rewarded_video_for_getting_coins_shop));
        }
        TextView numberOfCoinsTextView = findViewById(R.id.currentNumberOfCoinsTextView);

        // Built last, after the views it needs have been found. The free-video row and every
        // purchase click go through this object.
        coinsManager = new LicenseChecker(
                this,
                numberOfCoinsTextView,
                rewardedAd,
                FirebaseAnalytics.getInstance(this)
        );
    }
    /**
     * Uses the same layout as a product row but hides the product frame and keeps only the
     * category header. createProductView does the opposite.
     */
    public final View createCategoryView(String categoryName) {
        View categoryView = View.inflate(this, R.layout.product_in_shop, null);
        categoryView.setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView categoryNameTextView = categoryView.findViewById(R.id.categoryNameTextView);
        categoryNameTextView.setText(categoryName);
        categoryView.findViewById(R.id.productFrameLayout).setVisibility(View.GONE);
        return categoryView;
    }
    /**
     * Fills one product row. Each optional argument left null (bookmark, supplierLogo,
     * description, initialPrice) hides its view. bookmarkColor tints the bookmark only when a
     * bookmark is given. An owned row keeps its purchased overlay and gets no click handler.
     */
    public final View createProductView(final Package pack, String logoURL, Drawable leftImage, String bookmark, Integer bookmarkColor, Drawable supplierLogo, String name, String description, String price, String initialPrice, boolean owned) {
        View productView = View.inflate(this, R.layout.product_in_shop, null);
        productView.setBackgroundColor(getResources().getColor(R.color.transparent));
        productView.findViewById(R.id.categoryConstraintLayout).setVisibility(View.GONE);
        ImageView leftImageView = productView.findViewById(R.id.leftImageView);
        leftImageView.setImageDrawable(leftImage);
        if (bookmark == null) {
            productView.findViewById(R.id.bookmarkLinearLayout).setVisibility(View.GONE);
        }
        else {
            ((TextView)productView.findViewById(R.id.bookmarkTextView)).setText(bookmark);
            if (bookmarkColor != null) {
                productView.findViewById(R.id.bookmarkTextView).setBackgroundColor(bookmarkColor);
                ((ImageView)productView.findViewById(R.id.bookmarkImageView)).setColorFilter(bookmarkColor);
            }
        }
        View productLogoImageView = productView.findViewById(R.id.titleImageView);
        if (supplierLogo == null) {
            productLogoImageView.setVisibility(View.GONE);
        } else {
            ((ImageView) productLogoImageView).setImageDrawable(supplierLogo);
        }
        TextView productNameTextView = productView.findViewById(R.id.titleTextView);
        productNameTextView.setText(name);
        View productDescriptionTextView = productView.findViewById(R.id.descriptionTextView);
        if (description == null) {
            productDescriptionTextView.setVisibility(View.GONE);
        }
        else {
            ((TextView)productDescriptionTextView).setText(description);
        }
        ((TextView) productView.findViewById(R.id.priceTextView)).setText(price);
        View initialPriceTextView = productView.findViewById(R.id.oldPriceTextView);
        if (initialPrice == null) {
            initialPriceTextView.setVisibility(View.GONE);
        }
        else {
            TextView iniPriceTextView = ((TextView)initialPriceTextView);
            iniPriceTextView.setText(initialPrice);
            // Adds the strike-through with a bitwise OR, so the other paint flags on the view are
            // kept.
            iniPriceTextView.setPaintFlags(iniPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (owned) {
            productView.findViewById(R.id.productConstraintLayout).setClickable(false);
        } else {
            productView.findViewById(R.id.purchasedFrameLayout).setVisibility(View.GONE);
            productView.findViewById(R.id.productConstraintLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, ShopActivity.this);
                    // A null package marks the free-video row and goes to the rewarded-ad
                    // controller. Any other row starts a purchase of its package through
                    // coinsManager.
                    if (pack == null) {
                        coinsManager.rewardedAdController.tryShowAd(50, 0, 1, "watch_video_ads");
                    } else {
                        coinsManager.purchase2(pack);
                    }
                }
            });
        }
        return productView;
    }
    public void refreshOfferings() {
        // Clearing first keeps rows from doubling when this runs again after resume, sign-in or
        // sign-out.
        productsLayout.removeAllViews();
        loadingBar.setVisibility(View.VISIBLE);
        try {
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onError(@NonNull PurchasesError error) {
                    populateProducts(null, null, null, null);
                }

                @Override
                public void onReceived(@NonNull Offerings offerings) {
                    // Each list is looked up by its offering identifier. A missing offering gives
                    // null, which populateProducts treats as skipping that section and as no full
                    // offerings.
                    List<Package> coins = offerings.get("coins")!=null? offerings.get("coins").getAvailablePackages(): null;
                    List<Package> coinsWithoutAds = offerings.get("coins_when_ads_off")!=null? offerings.get("coins_when_ads_off").getAvailablePackages(): null;
                    List<Package> toAds = offerings.get("ads")!=null? offerings.get("ads").getAvailablePackages(): null;
                    List<Package> toGame = offerings.get("game") != null? offerings.get("game").getAvailablePackages() : null;
                    populateProducts(coins, coinsWithoutAds, toAds, toGame);
                }
            });
        }
        catch (Exception e) {
            // Covers the case where the SDK call itself throws: the shop is built in its offline
            // state, the same as in onError.
            populateProducts(null, null, null, null);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9339) {
            String message;
            // Refreshes only when the sign-in result succeeded and a saved account is present. A
            // toast reports the outcome either way.
            if (Auth.GoogleSignInApi.getSignInResultFromIntent(data).isSuccess() && QuizUtils.hasSavedAccount(getApplicationContext())) {
                refreshOfferings();
                message = getString(R.string.successful_sign_in);
            } else {
                message = getString(R.string.login_failed);
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the shop is
        // rebuilt from fresh offerings each time.
        refreshOfferings();
    }

}
