// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.Package.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {

    private final StoreProduct product;

    /**
     * Keeps no identifier or type, unlike RevenueCat.
     */
    public Package(StoreProduct product) {
        this.product = product;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
