// Stand-in for the RevenueCat Purchases SDK: com.revenuecat.purchases.Purchases.
// Serves both API generations the app calls. Offerings come from the catalogue file
// revenuecat-catalogue.json on the class path. There is no store: a purchase ends unpaid (the
// error callback, nothing granted) unless a test has called
// succeedNextPurchaseForTest(), which makes the next purchase alone succeed. Restoring finds
// no entitlements. Callbacks are delivered on the main looper.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the app user id only in memory and sends nothing to RevenueCat's servers, so no customer
 * history survives a new configure call or a process restart.
 */
public final class Purchases {

    static final String CATALOGUE_RESOURCE = "revenuecat-catalogue.json";

    private static Purchases sharedInstance;
    private static boolean succeedNextPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appUserID;

    private Purchases(PurchasesConfiguration configuration) {
        appUserID = configuration.appUserID != null ? configuration.appUserID : newAnonymousId();
    }

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
        return sharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    /**
     * Ignores the level, so this stub's logging cannot be changed, while the real SDK changes how
     * much it logs.
     */
    public static void setLogLevel(LogLevel level) {
    }

    /** Test hook: the next purchase, and only that one, completes successfully. */
    public static synchronized void succeedNextPurchaseForTest() {
        succeedNextPurchase = true;
    }

    private static synchronized boolean takeNextPurchaseSuccess() {
        boolean succeed = succeedNextPurchase;
        succeedNextPurchase = false;
        return succeed;
    }

    private static String newAnonymousId() {
        return "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    public String getAppUserID() {
        return appUserID;
    }

    /**
     * Only swaps the id in memory, while the real SDK also fetches the new user's customer info
     * from its servers; a null or blank id here leaves the current user in place.
     */
    public void logIn(String newAppUserID) {
        if (newAppUserID != null && !newAppUserID.trim().isEmpty()) {
            appUserID = newAppUserID;
        }
    }

    public void logOut() {
        appUserID = newAnonymousId();
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        try {
            Offerings offerings = loadCatalogue();
            mainHandler.post(() -> callback.onReceived(offerings));
        } catch (Exception e) {
            // Any failure, such as a missing file, bad JSON or a product id absent from products,
            // reaches the callback as an empty error with no code or message, unlike the SDK's
            // errors.
            mainHandler.post(() -> callback.onError(new PurchasesError()));
        }
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                listener.onReceived(offerings);
            }

            @Override
            public void onError(PurchasesError error) {
                listener.onError(error);
            }
        });
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        String productId = params.packageToPurchase.getProduct().getId();
        if (takeNextPurchaseSuccess()) {
            StoreTransaction transaction = new StoreTransaction(Collections.singletonList(productId));
            // Entitlements stay empty even after a successful purchase, whereas the real SDK
            // returns the entitlements the bought product unlocks.
            CustomerInfo info = new CustomerInfo(noEntitlements());
            mainHandler.post(() -> callback.onCompleted(transaction, info));
        } else {
            mainHandler.post(() -> callback.onError(new PurchasesError(), false));
        }
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        purchase(new PurchaseParams.Builder(activity, packageToPurchase).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                Purchase purchase;
                try {
                    JSONObject json = new JSONObject()
                            .put("productIds", new JSONArray(storeTransaction.getProductIds()));
                    purchase = new Purchase(json.toString());
                } catch (Exception e) {
                    listener.onError(new PurchasesError(), false);
                    return;
                }
                listener.onCompleted(purchase, new PurchaserInfo(customerInfo.getEntitlements()));
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                listener.onError(error, userCancelled);
            }
        });
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        CustomerInfo info = new CustomerInfo(noEntitlements());
        mainHandler.post(() -> callback.onReceived(info));
    }

    public void restorePurchases(ReceivePurchaserInfoListener listener) {
        PurchaserInfo info = new PurchaserInfo(noEntitlements());
        mainHandler.post(() -> listener.onReceived(info));
    }

    private static EntitlementInfos noEntitlements() {
        return new EntitlementInfos(Collections.<String, EntitlementInfo>emptyMap());
    }

    /**
     * Reads the catalogue: a currency code, the products with their prices in micros, and the
     * offerings, each an ordered list of product ids (one package per product).
     */
    static Offerings loadCatalogue() throws Exception {
        JSONObject catalogue;
        try (InputStream in = Purchases.class.getClassLoader().getResourceAsStream(CATALOGUE_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(CATALOGUE_RESOURCE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            catalogue = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
        String currencyCode = catalogue.getString("currency");
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        JSONObject products = catalogue.getJSONObject("products");
        Map<String, Offering> all = new LinkedHashMap<>();
        JSONArray offerings = catalogue.getJSONArray("offerings");
        for (int i = 0; i < offerings.length(); i++) {
            JSONObject offering = offerings.getJSONObject(i);
            JSONArray productIds = offering.getJSONArray("products");
            List<Package> packages = new ArrayList<>();
            for (int j = 0; j < productIds.length(); j++) {
                String productId = productIds.getString(j);
                long micros = products.getLong(productId);
                Price price = new Price(format.format(micros / 1_000_000d), micros);
                packages.add(new Package(new StoreProduct(productId, price)));
            }
            all.put(offering.getString("identifier"), new Offering(packages));
        }
        return new Offerings(all);
    }
}
