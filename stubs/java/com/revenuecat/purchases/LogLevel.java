// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.LogLevel.
package com.revenuecat.purchases;

public enum LogLevel {
    /**
     * Only DEBUG here; the SDK also has VERBOSE, INFO, WARN and ERROR.
     */
    DEBUG
}
