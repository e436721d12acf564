// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.PurchasesConfiguration.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {

    final Context context;
    final String apiKey;
    final String appUserID;

    PurchasesConfiguration(Builder builder) {
        this.context = builder.context;
        this.apiKey = builder.apiKey;
        this.appUserID = builder.appUserID;
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private String appUserID;

        public Builder(Context context, String apiKey) {
            this.context = context;
            this.apiKey = apiKey;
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
