// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.CustomerInfo (current API generation).
package com.revenuecat.purchases;

public final class CustomerInfo {

    private final EntitlementInfos entitlements;
    private final String originalAppUserId;

    public CustomerInfo(EntitlementInfos entitlements, String originalAppUserId) {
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
