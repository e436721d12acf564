// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchaserInfo (older API generation).
package com.revenuecat.purchases;

public final class PurchaserInfo {

    private final EntitlementInfos entitlements;

    public PurchaserInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
