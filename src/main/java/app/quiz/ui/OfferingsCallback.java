/*
 * Turns the purchases service's reply into the coin dialog's final state. A missing offering and
 * an error both end in the same no-connection message. A found offering fills the three buy
 * buttons with fixed coin amounts and the package prices, attaches a purchase listener to each,
 * and reveals them together; any failure midway leaves the dialog still showing its loading
 * indicator.
 */
package app.quiz.ui;

import android.view.View;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.List;

import net.prirenia.moviequiz.R;

/**
 * Класс-обработчик ответа на получение доступных покупок
 */
public class OfferingsCallback implements ReceiveOfferingsCallback {
    public final CoinsDialog coinsDialog;
    /**
     * Must equal the id CoinsDialog chose, since it selects the offering in onReceived.
     */
    public final String offeringId;

    /**
     * Конструктор для обработчика ответа на получение покупок
     *
     * @param coinsDialog окно о монетах
     * @param offeringId  идентификатор покупки
     */
    public OfferingsCallback(CoinsDialog coinsDialog, String offeringId) {
        this.coinsDialog = coinsDialog;
        this.offeringId = offeringId;
    }

    /**
     * Handled exactly like a reply without the requested offering.
     */
    @Override
    public void onError(PurchasesError error) {
        // Попытаться показать текст без интернета и убрать загрузочную анимацию
        try {
            coinsDialog.noInternetText.setVisibility(View.VISIBLE);
            coinsDialog.loadingProgress.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onReceived(Offerings offerings) {
        // Если есть доступные покупки
        if (null != offerings.get(offeringId)) {
            // Получить список доступных покупок
            final List<Package> packages = offerings.get(offeringId).getAvailablePackages();
            // Попытаться показать кнопки покупки
            try {
                // Needs at least three packages, read in order as the 400, 1500 and 3000 coin
                // tiers. With only two, button 1 and 2 get their text and listeners, get(2)
                // throws, the catch swallows it, and all three buttons stay hidden while loading
                // keeps showing.
                coinsDialog.buyCoinsButton1.setText(coinsDialog.activity.getString(R.string.buy_coins, 400, packages.get(0).getProduct().getPrice().getFormatted()));
                // All three listeners share this list and pick packages by index 0, 1 and 2.
                coinsDialog.buyCoinsButton1.setOnClickListener(new BuyFirstPackageListener(coinsDialog, packages));
                coinsDialog.buyCoinsButton2.setText(coinsDialog.activity.getString(R.string.buy_coins, 1500, packages.get(1).getProduct().getPrice().getFormatted()));
                coinsDialog.buyCoinsButton2.setOnClickListener(new BuySecondPackageListener(coinsDialog, packages));
                coinsDialog.buyCoinsButton3.setText(coinsDialog.activity.getString(R.string.buy_coins, 3000, packages.get(2).getProduct().getPrice().getFormatted()));
                coinsDialog.buyCoinsButton3.setOnClickListener(new BuyThirdPackageListener(coinsDialog, packages));
                coinsDialog.buyCoinsButton1.setVisibility(View.VISIBLE);
                coinsDialog.buyCoinsButton2.setVisibility(View.VISIBLE);
                coinsDialog.buyCoinsButton3.setVisibility(View.VISIBLE);
                // Если не отключена всплывающая реклама
                if (!coinsDialog.coinState.isAdsOff()) {
                    // Prepends to whatever text the layout already holds, so the caption reads as
                    // an extra bonus.
                    coinsDialog.offAdsCaptureText.setText("+ " + coinsDialog.offAdsCaptureText.getText());
                    coinsDialog.offAdsCaptureText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the caption's space in the layout, unlike GONE.
                    coinsDialog.offAdsCaptureText.setVisibility(View.INVISIBLE);
                }
                // Reached only after every step above succeeds.
                coinsDialog.loadingProgress.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        } else {
            // Попытаться показать оповещение об отсутствии соединения
            try {
                coinsDialog.noInternetText.setVisibility(View.VISIBLE);
                coinsDialog.loadingProgress.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        }
    }

}
