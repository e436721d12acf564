// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.Offerings.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Offerings {

    /**
     * Has no current offering, unlike RevenueCat's class.
     */
    private final Map<String, Offering> all;

    public Offerings(Map<String, Offering> all) {
        this.all = Collections.unmodifiableMap(new LinkedHashMap<>(all));
    }

    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
