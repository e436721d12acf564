// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.EntitlementInfo.
package com.revenuecat.purchases;

public final class EntitlementInfo {

    private final String identifier;
    private final boolean active;
    private final String productIdentifier;

    public EntitlementInfo(String identifier, boolean active, String productIdentifier) {
        this.identifier = identifier;
        this.active = active;
        this.productIdentifier = productIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isActive() {
        return active;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }
}
