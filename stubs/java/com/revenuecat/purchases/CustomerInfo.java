// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.CustomerInfo (current API generation).
package com.revenuecat.purchases;

public final class CustomerInfo {

    private final EntitlementInfos entitlements;

    public CustomerInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
