// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.models.Price.
package com.revenuecat.purchases.models;

/**
 * Holds no currency code, unlike the SDK's Price.
 */
public final class Price {

    private final String formatted;
    private final long amountMicros;

    public Price(String formatted, long amountMicros) {
        this.formatted = formatted;
        this.amountMicros = amountMicros;
    }

    public String getFormatted() {
        return formatted;
    }

    public long getAmountMicros() {
        return amountMicros;
    }
}
