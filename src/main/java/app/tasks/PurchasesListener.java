package app.tasks;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener which will be notified when a purchase is retrieved.
 */
public interface PurchasesListener {

    /**
     * Receives the query status along with the purchases it found.
     */
    void onPurchasesResponse(final BillingStatus billingResult,
                             final List<Purchase> purchaseList);
}
