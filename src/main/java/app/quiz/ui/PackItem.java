package app.quiz.ui;

import com.revenuecat.purchases.Package;

import java.util.Arrays;

/**
 * Класс с данными о паке для покупки
 */
public class PackItem {
    // Номер пака, заголовок, число угаданных, число вопросов, проверка покупок, пакет покупки, идентификатор товара, идентификатор события, иконка, исключённые языки, цвет карточки
    public int packIndex;
    public String title;
    public int guessedCount;
    public int questionCount;
    public LicenseChecker store;
    public Package revenuePackage;
    public String productId;
    public String eventId;
    public int iconRes;
    /**
     * Compared with the question language. Null or empty means the pack is available in every
     * language.
     */
    public String[] excludedRegions = null;
    public int cardColor;
    // Доступен ли для текущего языка, куплен ли, стоимость как строка
    public boolean availableInRegion = false;
    public boolean isOwned = false;
    public String price = null;

    /**
     * Конструктор для класса-структуры для хранения данных о паке
     */
    public PackItem(int packIndex, String title, int guessedCount, int questionCount, LicenseChecker licenseChecker, Package packagePurchase, String id, String eventId, int icon, String[] excludedRegions, int cardColor) {
        // Задать значения
        this.packIndex = packIndex;
        this.title = title;
        this.guessedCount = guessedCount;
        this.questionCount = questionCount;
        this.store = licenseChecker;
        this.revenuePackage = packagePurchase;
        this.productId = id;
        this.eventId = eventId;
        this.iconRes = icon;
        this.excludedRegions = excludedRegions;
        this.cardColor = cardColor;
        // Доступен, если язык вопросов не входит в список исключённых
        this.availableInRegion = excludedRegions == null || excludedRegions.length <= 0 || !Arrays.asList(excludedRegions).contains(QuizUtils.getQuestionsLanguage(store.activity));
        // An excluded pack is never owned, even when all packs are unlocked.
        this.isOwned = availableInRegion && (store.isProductPurchased(this.productId) || store.isAllPacksUnlocked());
        // Если не куплено
        if (!isOwned) {
            // Попытаться задать стоимость как числовое значение в виде строки
            try {
                // Price is read only for packs not owned. It stays null when owned, or when the
                // package or its price is missing.
                price = packagePurchase.getProduct().getPrice().getFormatted();
            } catch (Exception ignored) {
                price = null;
            }
        }
    }
}
