// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.EntitlementInfo.
// The billing stand-in never grants an entitlement, so none is made.
package com.revenuecat.purchases;

public abstract class EntitlementInfo {

    public abstract boolean isActive();
}
