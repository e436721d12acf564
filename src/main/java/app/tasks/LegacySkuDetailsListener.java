package app.tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Listener which will be notified when a SKU details request finishes.
 */
@Deprecated
public interface LegacySkuDetailsListener {

    /**
     * Kind 1 of PairTaskRunnable calls this with a null list after logging the failure.
     */
    void onSkuDetailsResponse(final BillingStatus billingResult,
                              final List<SkuDetails> legacySkuDetailsList);
}
