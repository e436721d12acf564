// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchaserInfo (older API generation).
package com.revenuecat.purchases;

public final class PurchaserInfo {

    private final EntitlementInfos entitlements;
    private final String originalAppUserId;

    public PurchaserInfo(EntitlementInfos entitlements, String originalAppUserId) {
        this.entitlements = entitlements;
        this.originalAppUserId = originalAppUserId;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }
}
