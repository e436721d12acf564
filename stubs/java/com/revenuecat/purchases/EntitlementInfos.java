// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.EntitlementInfos.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntitlementInfos {

    /**
     * No getAll or get accessor here, unlike RevenueCat.
     */
    private final Map<String, EntitlementInfo> all;

    public EntitlementInfos(Map<String, EntitlementInfo> all) {
        this.all = Collections.unmodifiableMap(new HashMap<>(all));
    }

    public Map<String, EntitlementInfo> getActive() {
        Map<String, EntitlementInfo> active = new HashMap<>();
        for (Map.Entry<String, EntitlementInfo> entry : all.entrySet()) {
            if (entry.getValue().isActive()) {
                active.put(entry.getKey(), entry.getValue());
            }
        }
        return active;
    }
}
