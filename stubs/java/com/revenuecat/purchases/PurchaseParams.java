// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchaseParams.
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {

    final Package packageToPurchase;

    private PurchaseParams(Builder builder) {
        this.packageToPurchase = builder.packageToPurchase;
    }

    public static final class Builder {

        private final Package packageToPurchase;

        /**
         * Ignores the activity, which RevenueCat uses to launch purchases.
         */
        public Builder(Activity activity, Package packageToPurchase) {
            this.packageToPurchase = packageToPurchase;
        }

        public PurchaseParams build() {
            return new PurchaseParams(this);
        }
    }
}
