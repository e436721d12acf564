/*
 * Main menu: sets up purchases, ad consent, ad SDKs, analytics and LicenseChecker, then shows
 * overall progress for the Film table and the coin balance. onCreate opens the database, starts
 * the consent request, picks a Yandex or AdMob rewarded loader by isRussia, attaches a listener
 * class to each menu button and runs a one-time migration of pack purchase flags. Each onResume
 * resets QuizUtils.tableName to Film and clears saved game states when the questions language
 * changed. It then refreshes the progress views and schedules giveDailyBonus after 600 ms.
 * licenseChecker.prefs holds every flag and day marker used here.
 */
package net.prirenia.moviequiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import rules.ConsentErrorListeners;

import com.android.volley.RequestQueue;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.Calendar;

import app.dispatch.ConsentDispatchCallback;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.GameModesWithModeClickListener;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.OpenFilmModeListener;
import app.quiz.ui.OpenGameModesClickListener;
import app.quiz.ui.OpenSettingsListener;
import app.quiz.ui.OtherAppsClickListener;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.RateButtonListener;
import app.quiz.ui.ShopClickListener;

import app.ads.AdMobRewarded;
import app.ads.EmptyInitializationListener;
import app.ads.MobileAdsInitializer;
import app.ads.YandexRewarded;

import adbase.FullScreenAd;

public class MainMenuActivity extends AppCompatActivity implements QuizListener {

    public TextView currentNumberOfGuessedQuestionsInGameTextView;
    public TextView percentageOfGuessedQuestionsInGameTextView;
    public ProgressBar numberOfGuessedQuestionsInGameProgressBar;
    public ImageButton rateImageButton;
    public ImageButton newLevelsImageButton;
    public SQLiteDatabase db;
    public DatabaseHelper dbHelper;
    public LicenseChecker licenseChecker;
    /**
     * Null until a queue is assigned. onStop cancels its tagged requests only when one is present.
     */
    public RequestQueue otherAppsRequestQueue = null;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Purchases is configured at the very start of onCreate, with the public key from string
        // resources, before LicenseChecker and the shop listener are created.
        Purchases.setLogLevel(LogLevel.DEBUG);
        Purchases.configure(new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_public_sdk_key)).build());

        // скрываем статусбар
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide(); // hide action bar
        } catch (Exception ignored) {}

        setContentView(R.layout.activity_main_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        dbHelper = new DatabaseHelper(this, "films32.db");
        db = dbHelper.openDatabase();

        // The consent update runs asynchronously: ConsentDispatchCallback handles its result and
        // FAILURE_LISTENER its error. The canRequestAds check right after reads the status already
        // stored from an earlier launch.
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().build();

        MobileAdsInitializer.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        MobileAdsInitializer.consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                new ConsentDispatchCallback(this),
                ConsentErrorListeners.FAILURE_LISTENER);

        if (MobileAdsInitializer.consentInformation.canRequestAds()){
            MobileAdsInitializer.initialize(this);
        }

        // Yandex ads are initialized on their own isRussia test, independent of the consent status
        // checked above.
        if (MobileAdsInitializer.isRussia(this)) {
            MobileAds.initialize(this, new EmptyInitializationListener());
        }

        analytics = FirebaseAnalytics.getInstance(this);

        // Uses the same isRussia test, so rewarded ads come from the SDK initialized for that
        // case. Each loader takes its ad unit id from string resources.
        FullScreenAd adLoader = MobileAdsInitializer.isRussia(this) ?
                new YandexRewarded(this, getString(R.string.yandex_rewarded_video)) :
                new AdMobRewarded(this, getString(R.string.mobile_ads_rewarded_video_for_double_daily_coins_bonus));

        // LicenseChecker gets the coin balance view, the ad loader and analytics. This class later
        // reads prefs, coins, dialogs and rewardedAdController through it.
        licenseChecker = new LicenseChecker(this,
                findViewById(R.id.currentCoinsBalanceTextView),
                adLoader,
                analytics);

        // главная прогресс бар
        numberOfGuessedQuestionsInGameProgressBar = findViewById(
                R.id.numberOfGuessedQuestionsInGameProgressBar);
        percentageOfGuessedQuestionsInGameTextView = findViewById(R.id.percentageOfGuessedQuestionsInGameTextView);
        currentNumberOfGuessedQuestionsInGameTextView = findViewById(R.id.currentNumberOfGuessedQuestionsInGameTextView);

        newLevelsImageButton = findViewById(R.id.newLevelsImageButton);
        newLevelsImageButton.setOnClickListener(new GameModesWithModeClickListener(MainMenuActivity.this));
        Animation newLevelsImageButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_light);
        newLevelsImageButton.startAnimation(newLevelsImageButtonAnimation);

        Button playButton = findViewById(R.id.playButton);
        playButton.setOnClickListener(new OpenGameModesClickListener(this));

        rateImageButton = findViewById(R.id.rateImageButton);
        rateImageButton.setOnClickListener(new RateButtonListener(this));

        Animation rateButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate360_often);
        rateImageButton.startAnimation(rateButtonAnimation);

        ImageButton otherAppsButton = findViewById(R.id.otherAppsButton);
        otherAppsButton.setOnClickListener(new OtherAppsClickListener(MainMenuActivity.this));

        ImageButton shopButton = findViewById(R.id.shopButton);
        shopButton.setOnClickListener(new ShopClickListener(MainMenuActivity.this));

        ImageButton settingsImageButton = findViewById(R.id.settingsImageButton);
        settingsImageButton.setOnClickListener(new OpenSettingsListener(this));

        Button otherGameModesButton = findViewById(R.id.otherGameModesButton);
        otherGameModesButton.setOnClickListener(new OpenFilmModeListener(this));

        // Runs once. For each index i, a true flag stored under QuizListener.productIds[i] marks
        // the entry at the same index of product_ids_open_pack as purchased, so that array must be
        // at least as long as productIds. The done flag is written only after the loop, so a
        // failure inside it repeats the migration next launch.
        if (!licenseChecker.prefs.getBoolean("packs_purchases_already_transfered_from_old_to_new_keys", false)){
            String[] oldKeys = getResources().getStringArray(R.array.product_ids_open_pack);
            for (int i = 0; i < QuizListener.productIds.length; i++){
                if (licenseChecker.prefs.getBoolean(QuizListener.productIds[i], false)) licenseChecker.markProductPurchased(oldKeys[i]);
            }

            SharedPreferences.Editor editor = licenseChecker.prefs.edit();
            editor.putBoolean("packs_purchases_already_transfered_from_old_to_new_keys", true);
            editor.apply();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on every return, so the counts below use Film whichever table another screen last
        // set in this shared static.
        QuizUtils.tableName = "Film";

        // если язык вопросов изменился, сбрасывает результаты игр и запоминает новый язык
        String previousLanguage = licenseChecker.prefs.getString("moviequizusercurrentgamelanguage", null);
        // A null stored language means first run, so the language is only recorded. A different
        // stored value first clears f_current_game_state in Film and in each table of packNames,
        // then saves the new language.
        if (previousLanguage == null || !previousLanguage.equals(QuizUtils.getQuestionsLanguage(this))){
            if (previousLanguage != null){
                db.execSQL("update Film set f_current_game_state = ''");
                for (int i = 0; i < QuizListener.packNames.length; i++){
                    db.execSQL("update " + QuizListener.packNames[i] + " set " + "f_current_game_state" +  " = ''");
                }
            }
            SharedPreferences.Editor editor = licenseChecker.prefs.edit();
            editor.putString("moviequizusercurrentgamelanguage", QuizUtils.getQuestionsLanguage(this));
            editor.apply();
        }

        int numberOfGuessedQuestions = QuizUtils.countGuessed(db, QuizUtils.tableName);

        int totalNumberOfHiddenQuestions = QuizUtils.countRows(db, QuizUtils.tableName);

        // Integer division rounds down: 37 guessed of 150 gives 3700 / 150 = 24.
        int percentOfGuessedQuestions = numberOfGuessedQuestions * 100 / totalNumberOfHiddenQuestions;

        numberOfGuessedQuestionsInGameProgressBar.setProgress(percentOfGuessedQuestions);
        percentageOfGuessedQuestionsInGameTextView.setText(percentOfGuessedQuestions+"%");

        currentNumberOfGuessedQuestionsInGameTextView.setText(numberOfGuessedQuestions +"/"+totalNumberOfHiddenQuestions);

        // Показать сумму баланса монет
        licenseChecker.updateCoinsView();

        try{
            // The bonus check waits 600 ms on a Handler bound to this thread's looper. Any
            // exception, from the check or its dialog, is discarded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        MainMenuActivity.giveDailyBonus(MainMenuActivity.this);
                    } catch(Exception e){
                    }
                }
            }, 600);
        } catch (Exception e){
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            dbHelper.close();
        } catch(Exception e){
        }

    }


    // gives 50 coins once a day, checked on each return to the main menu
    public static void giveDailyBonus(MainMenuActivity activity){
        // Compares today's DAY_OF_YEAR with the stored day; the default -1 never matches, so the
        // first call always grants. With stored 41 and today 42, the call grants 50 coins and
        // stores 42, and a second call on day 42 does nothing.
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_YEAR);
        if (today != activity.licenseChecker.prefs.getInt("moviequizuserdateoflastgamestart", -1)){

            // The day is saved before coins are added, so even if addCoins or the dialog fails, no
            // second grant happens the same day.
            SharedPreferences.Editor editor = activity.licenseChecker.prefs.edit();
            editor.putInt("moviequizuserdateoflastgamestart", today);
            editor.apply();

            int extraCoins = 50;
            activity.licenseChecker.addCoins(extraCoins);
            activity.licenseChecker.dialogs.showInformationDialog(activity, activity.getString(R.string.congratulations),
                    activity.getString(R.string.you_have_received_the_daily_coin_bonus, extraCoins),
                    activity.getResources().getDrawable(R.drawable.ic_coins),
                    2,
                    activity.licenseChecker.rewardedAdController,
                    4,
                    2);
        }
    }

    public static void openStorePage(MainMenuActivity activity){
        // Tries the store app's market URI first. If no activity can handle it, the catch opens
        // the store's web page for the same package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getBaseContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getBaseContext().getPackageName())));
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Cancels pending requests with this tag so their responses are not delivered to a stopped
        // activity.
        if (otherAppsRequestQueue != null) otherAppsRequestQueue.cancelAll("TagForOurAppsRequest");
    }

}
