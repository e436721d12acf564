// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.models.StoreTransaction.
package com.revenuecat.purchases.models;

import java.util.Collections;
import java.util.List;

public final class StoreTransaction {

    private final String orderId;
    private final List<String> productIds;
    private final long purchaseTime;
    private final String purchaseToken;

    public StoreTransaction(String orderId, List<String> productIds, long purchaseTime, String purchaseToken) {
        this.orderId = orderId;
        this.productIds = Collections.unmodifiableList(productIds);
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
