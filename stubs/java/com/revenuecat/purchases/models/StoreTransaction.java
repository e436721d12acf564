// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.models.StoreTransaction.
package com.revenuecat.purchases.models;

import java.util.Collections;
import java.util.List;

/**
 * Carries only product ids, with no order id, purchase token or purchase time as the SDK's has.
 */
public final class StoreTransaction {

    private final List<String> productIds;

    public StoreTransaction(List<String> productIds) {
        this.productIds = Collections.unmodifiableList(productIds);
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
