/*
 * Opens the earn-coins dialog as soon as it is constructed, showing only the watch-ad and shop
 * buttons plus a loading indicator, then asks the purchases service for an offering. The three buy
 * buttons stay hidden until an OfferingsCallback, created here with the chosen offering id, fills
 * in their prices and listeners. Its public fields are shared state, read and changed by that
 * callback and by the click listeners.
 */
package app.quiz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Purchases;

import net.prirenia.moviequiz.R;

/**
 * Всплывающее окно о монетах
 */
public class CoinsDialog {
    // Текущее окно, кнопки покупки, текст для отключения рекламы
    public Activity activity;
    /**
     * Used by the buy listeners for purchase2, by WatchAdsListener for rewarded ads, and here and
     * in the callback for isAdsOff.
     */
    public LicenseChecker coinState;
    public Dialog dialog;
    public Button buyCoinsButton1;
    public Button buyCoinsButton2;
    public Button buyCoinsButton3;
    public TextView offAdsCaptureText;
    public ProgressBar loadingProgress;
    public TextView noInternetText;
    public FirebaseAnalytics analytics;

    /**
     * Конструктор всплывающего окна, которое показываем при необходимости пополнения монет
     *
     * @param activity  текущее активити
     * @param analytics аналитика
     * @param coinState лицензионный чекер
     */
    public CoinsDialog(Activity activity, FirebaseAnalytics analytics, LicenseChecker coinState) {
        this.activity = activity;
        this.analytics = analytics;
        this.coinState = coinState;
        dialog = new Dialog(this.activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.choose_method_to_earn_coins_dialog);
        Button watchAdsVideoButton = dialog.findViewById(R.id.watchAdsVideoButton);
        // Кнопка просмотра рекламы за монеты
        watchAdsVideoButton.setText(this.activity.getString(R.string.watch_video_for_coins, 50));
        // The shown reward amount of 50 matches the coin count WatchAdsListener passes to
        // tryShowAd.
        watchAdsVideoButton.setOnClickListener(new WatchAdsListener(this));
        buyCoinsButton1 = dialog.findViewById(R.id.buyCoinsButton1);
        buyCoinsButton2 = dialog.findViewById(R.id.buyCoinsButton2);
        buyCoinsButton3 = dialog.findViewById(R.id.buyCoinsButton3);
        offAdsCaptureText = dialog.findViewById(R.id.offAdsCaptureTextView);
        loadingProgress = dialog.findViewById(R.id.processLoadingGetCoinsDialogProgressBar);
        Button gotToShopButton = dialog.findViewById(R.id.goToShopButton);
        gotToShopButton.setOnClickListener(new OpenShopListener(this));
        noInternetText = dialog.findViewById(R.id.connectToInternetRequestTextView);
        // Скрыть элементы покупки и сообщения, показать загрузку
        buyCoinsButton1.setVisibility(View.GONE);
        buyCoinsButton2.setVisibility(View.GONE);
        buyCoinsButton3.setVisibility(View.GONE);
        offAdsCaptureText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        // Анимировать
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
        // Попытаться получить список доступных покупок для получения монет
        String offeringId = coinState.isAdsOff() ? "coins_when_ads_off" : "coins";
        try {
            // The result arrives later through the callback, so the constructor returns with the
            // dialog still loading.
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this, offeringId));
        } catch (Exception ignored2) {
            // Попытаться показать оповещение об отсутствии соединения
            try {
                // Only a synchronous failure of getOfferings lands here, and then the dialog shows
                // the no-connection text instead of loading.
                noInternetText.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        }
    }
}
