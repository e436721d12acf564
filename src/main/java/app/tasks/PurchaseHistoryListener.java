package app.tasks;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Listener which will be notified when a purchase history is retrieved.
 */
public interface PurchaseHistoryListener {

    /**
     * PairTaskRunnable calls this with a null list on failure, so implementations must accept null.
     */
    void onPurchaseHistoryResponse(final BillingStatus billingResult,
                                   final List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
