// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchasesConfiguration.
package com.revenuecat.purchases;

import android.content.Context;

/**
 * The context and API key are ignored, and only appUserID is kept, unlike the real builder.
 */
public class PurchasesConfiguration {

    final String appUserID;

    PurchasesConfiguration(Builder builder) {
        this.appUserID = builder.appUserID;
    }

    public static class Builder {

        private String appUserID;

        public Builder(Context context, String apiKey) {
        }

        public Builder appUserID(String appUserID) {
            this.appUserID = appUserID;
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}
