/*
 * Callback receiving a billing status and a list of product details.
 */
package app.tasks;

import java.util.List;

public interface DetailsResponseListener {
    void onDetailsResponse(BillingStatus result, List<com.android.billingclient.api.d_2> productDetails);
}
