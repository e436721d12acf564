// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.models.StoreProduct.
package com.revenuecat.purchases.models;

public final class StoreProduct {

    private final String id;
    private final Price price;

    public StoreProduct(String id, Price price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    /** Older name of getId. */
    public String getSku() {
        return id;
    }

    public Price getPrice() {
        return price;
    }
}
