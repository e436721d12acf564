/*
 * Receives the result of restoring purchases. On error it shows a generic error toast. On success
 * it marks each active entitlement key as a purchased product. It then refreshes offerings when
 * the shop's activity is exactly ShopActivity and shows a success toast. If there are no active
 * entitlements, it shows "nothing to restore" instead.
 */
package app.quiz.ui;

import android.widget.Toast;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Map;

import net.prirenia.moviequiz.R;
import net.prirenia.moviequiz.ShopActivity;

public class RestoreCallback implements ReceiveCustomerInfoCallback {
    public final LicenseChecker shop;

    @Override
    public void onError(PurchasesError error) {
        Toast.makeText(shop.activity, R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {

        // This stays the nothing-to-restore message unless the active entitlements map is non-null
        // and non-empty.
        int msgId = R.string.nothing_to_restore;
        EntitlementInfos pro_ent = customerInfo.getEntitlements();
        if (pro_ent != null) {
            Map<String, EntitlementInfo> active_ent = pro_ent.getActive();
            if (active_ent != null && active_ent.size() > 0) {
                for (String key : active_ent.keySet()) {
                    shop.markProductPurchased(key);
                }

                // An exact class match is required, so subclasses of ShopActivity and other
                // activities are not refreshed.
                if (shop.activity.getClass() == ShopActivity.class)
                    ((ShopActivity)shop.activity).refreshOfferings();

                msgId = R.string.successfully;
            }
        }
        Toast.makeText(shop.activity, msgId, Toast.LENGTH_LONG).show();
    }

    public RestoreCallback(LicenseChecker shop) {
        this.shop = shop;
    }
}
