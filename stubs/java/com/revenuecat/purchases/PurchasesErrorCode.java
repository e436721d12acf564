// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchasesErrorCode.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    PaymentPendingError("The payment is pending."),
    ConfigurationError("There is an issue with your configuration.");

    private final String description;

    PurchasesErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
