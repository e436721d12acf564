// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback (current API generation).
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface ReceiveCustomerInfoCallback {
    void onReceived(CustomerInfo customerInfo);

    void onError(PurchasesError error);
}
