/*
 * Holds one pack of quiz levels for the pack list: its name, progress, prices, store package and
 * colour. The constructor works out once whether the pack is offered in the current question
 * language and whether it is unlocked. For locked packs it also reads the formatted store price.
 * The two purchase methods pass either the store package or the coin price and event id to the
 * shared CoinsAndPaymentsManager.
 */
package net.prirenia.moviequiz;

import com.revenuecat.purchases.Package;

import java.util.Arrays;
import java.util.List;

import app.quiz.ui.QuizUtils;

public class Pack {
    private int packNumber;
    private String packName;
    private int numberOfGuessedQuestions;
    private int totalNumberOfQuestions;
    private int priceCoins;
    private String productId;
    private String eventId;
    /**
     * Language codes in which the pack is not offered. Null or an empty array means it is offered
     * in every language.
     */
    private String[] unavailableLanguages = null;
    private int backgroundColor;

    private boolean isAvailableInCurrentLanguage = false;
    private boolean isAvailable = false;

    private Package aPackage;
    private CoinsAndPaymentsManager coinsAndPaymentsManager;
    /**
     * Stays null for unlocked packs, and for locked packs whose price could not be read.
     */
    private String textPrice = null;

    public Pack(int packNumber, String packName, int numberOfGuessedQuestions, int totalNumberOfQuestions, CoinsAndPaymentsManager coinsAndPaymentsManager, Package aPackage, String productId, String eventId, int priceCoins, String[] unavailableLanguages, int backgroundColor) {
        this.packNumber = packNumber;
        this.packName = packName;
        this.numberOfGuessedQuestions = numberOfGuessedQuestions;
        this.totalNumberOfQuestions = totalNumberOfQuestions;
        this.coinsAndPaymentsManager = coinsAndPaymentsManager;
        this.aPackage = aPackage;
        this.productId = productId;
        this.eventId = eventId;
        this.priceCoins = priceCoins;
        this.unavailableLanguages = unavailableLanguages;
        this.backgroundColor = backgroundColor;
        // Must run before calculateIsAvailable, which reads the flag set here.
        this.isAvailableInCurrentLanguage = calculateIsAvailableInCurrentLanguage();
        this.isAvailable = calculateIsAvailable();
        if (!isAvailable) {
            try {
                // A null aPackage makes this throw, and the catch leaves the price null. So a
                // locked pack with no matched store package has no money price.
                this.textPrice = aPackage.getProduct().getPrice().getFormatted();
            }
            catch (Exception e) {
                this.textPrice = null;
            }
        }
    }

    private boolean calculateIsAvailableInCurrentLanguage() {
        if (this.unavailableLanguages == null) {
            return true;
        }
        if (this.unavailableLanguages.length <= 0) {
            return true;
        }
        // Example: with unavailableLanguages {"de", "fr"} and question language "fr", the contains
        // check succeeds and the pack is reported unavailable.
        List<String> unavailableLanguageList = Arrays.asList(this.unavailableLanguages);
        return !unavailableLanguageList.contains(QuizUtils.getQuestionsLanguage(coinsAndPaymentsManager.getActivity()));
    }

    private boolean calculateIsAvailable() {
        // Unlocked only when the language is allowed and either the product id is recorded as
        // purchased or all packs are unlocked. A purchase does not lift a language block.
        return (isAvailableInCurrentLanguage && (coinsAndPaymentsManager.isPurchased(productId) || coinsAndPaymentsManager.areAllPacksUnlock()));
    }

    public int getPackNumber() {
        return packNumber;
    }

    public String getPackName() {
        return packName;
    }

    public int getNumberOfGuessedQuestions() {
        return numberOfGuessedQuestions;
    }

    public int getTotalNumberOfQuestions() {
        return totalNumberOfQuestions;
    }

    public int getPriceCoins() {
        return priceCoins;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isAvailableInCurrentLanguage() {
        return isAvailableInCurrentLanguage;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public String getTextPrice() {
        return textPrice;
    }

    public void purchaseForMoney() {
        // With no store package there is nothing to buy, so the call does nothing.
        if (aPackage != null) {
            coinsAndPaymentsManager.purchase(aPackage);
        }
    }

    public void purchaseForCoins() {
        // The event id goes along with the coin price, and the same index links event ids to
        // product ids in checkPacksPurchasingViaGooglePlayGamesEvents.
        coinsAndPaymentsManager.purchasePackForCoins(this.packNumber, this.priceCoins, this.eventId);
    }
}
