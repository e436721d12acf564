// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchaseParams.
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {

    final Activity activity;
    final Package packageToPurchase;

    private PurchaseParams(Builder builder) {
        this.activity = builder.activity;
        this.packageToPurchase = builder.packageToPurchase;
    }

    public static final class Builder {
        private final Activity activity;
        private final Package packageToPurchase;

        public Builder(Activity activity, Package packageToPurchase) {
            this.activity = activity;
            this.packageToPurchase = packageToPurchase;
        }

        public PurchaseParams build() {
            return new PurchaseParams(this);
        }
    }
}
