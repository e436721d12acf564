/*
 * Callback receiving a billing status and the list of updated purchases.
 */
package app.tasks;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(final BillingStatus billingResult,
            final List<Purchase> purchases);
}
