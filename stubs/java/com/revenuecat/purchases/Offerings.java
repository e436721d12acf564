// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.Offerings.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Offerings {

    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = Collections.unmodifiableMap(new LinkedHashMap<>(all));
    }

    public Offering getCurrent() {
        return current;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
