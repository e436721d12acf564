// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.Offering.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;

public final class Offering {

    private final List<Package> availablePackages;

    /**
     * Has no identifier, unlike RevenueCat's offering.
     */
    public Offering(List<Package> availablePackages) {
        this.availablePackages = Collections.unmodifiableList(availablePackages);
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }
}
