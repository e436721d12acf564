// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchasesError.
// The app reads nothing from an error, so it carries nothing.
package com.revenuecat.purchases;

public final class PurchasesError {
}
