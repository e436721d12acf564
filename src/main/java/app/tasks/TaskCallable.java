/*
 * Runs one of ten background jobs, chosen by an operation code that the constructor sets. The jobs
 * are billing requests (product details in batches, consume, acknowledge, a single item query, and
 * paged owned-purchase and purchase-history queries), two jobs that add signals to ad URLs, and
 * measurement work on stored trigger URIs. Each constructor stores its three arguments in the
 * shared target, input and callback fields. call() switches on the code and casts those fields
 * back to the types that constructor took. Most billing jobs report through their stored listener
 * and return null, while the single item query returns its raw result. The ad jobs return their
 * URIs and throw on failure, and the trigger URI job returns a list.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.g_2;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzo;
import com.revenuecat.purchases.google.BillingWrapper$acknowledge$1$1;
import com.revenuecat.purchases.google.BillingWrapper$consumePurchase$1$1;

import app.ads.AdSignalsHelper;
import app.billing.ResponseCheck;
import app.callbacks.AcknowledgeListener;
import app.common.Preconditions;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapper;
import app.functions.ResultCallback;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementDatabase;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.shared.ObjectHolder;
import app.tasks2.ConsumeListener;
import app.util.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * The fields are final and set only by the constructors, so an instance always runs the same job
 * each time call() is invoked.
 */
public final class TaskCallable implements Callable {
    // Selects which of the tasks in call() is run.
    public final int operation;
    /**
     * Receiver of the job: the billing client for codes 0 to 5, the ad signals helper for 6 and 7,
     * or the zzbg or zzo object for 8 and 9.
     */
    public final Object target;
    /**
     * Main argument of the job, such as query or purchase params, an item type string, a click
     * URI, a list of impression URIs, an id string or a URI bundle.
     */
    public final Object input;
    /**
     * Completion listener for the billing jobs. For code 3 it holds the item id string, for codes
     * 6 and 7 the wrapped view, and for 8 and 9 the measurement service whose host does the work.
     */
    public final Object callback;

    /**
     * Product details query. The params' product list must not be empty, because call() reads its
     * first entry to get the product type.
     */
    public TaskCallable(BillingClientImpl billingClient, QueryProductDetailsParams params, DetailsResponseListener listener) {
        this.operation = 0;
        this.target = billingClient;
        this.input = params;
        this.callback = listener;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.operation) {
            case 0: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                QueryProductDetailsParams params = (QueryProductDetailsParams) this.input;
                DetailsResponseListener listener = (DetailsResponseListener) this.callback;
                Objects.requireNonNull(billingClient);
                ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
                // The type of the first product is sent for every batch, so all products in one
                // query are treated as that type. An empty list fails here with an index exception
                // before any request is made.
                String productType = ((QueryProductDetailsParams.Product) params.a.get(0)).b;
                List productList = params.a;
                int productCount = productList.size();
                int fromIndex = 0;
                int responseCode;
                String debugMessage = "";
                // Product ids are queried in batches of 20.
                batches:
                while (true) {
                    // The loop ends with code 0 only after every batch succeeds. A failure breaks
                    // out with its own code and message, but productDetailsList keeps the details
                    // from earlier batches, so the listener can get a partial list together with
                    // an error code.
                    if (fromIndex >= productCount) {
                        responseCode = 0;
                        break;
                    }
                    // With 45 products the batches cover indices 0 to 19, 20 to 39 and then 40 to
                    // 44, because endIndex is clamped to productCount. fromIndex then becomes 60,
                    // which ends the loop at the check above.
                    int toIndex = fromIndex + 20;
                    int endIndex = toIndex > productCount ? productCount : toIndex;
                    // The batch is copied into a new list, so it is no longer a view onto the
                    // params' product list while the request is built.
                    ArrayList subList = new ArrayList<>(productList.subList(fromIndex, endIndex));
                    ArrayList<String> productIds = new ArrayList<>();
                    int subListSize = subList.size();
                    for (int i = 0; i < subListSize; i++) {
                        productIds.add(((QueryProductDetailsParams.Product) subList.get(i)).a);
                    }
                    Bundle querySkus = new Bundle();
                    // querySkus carries only this batch's product ids. The second bundle built
                    // below carries the extra request options.
                    querySkus.putStringArrayList("ITEM_ID_LIST", productIds);
                    querySkus.putString("playBillingLibraryVersion", billingClient.b);
                    Bundle skuDetailsBundle;
                    try {
                        zze service = billingClient.g;
                        int apiVersion = billingClient.w ? 20 : 17;
                        String packageName = billingClient.e.getPackageName();
                        String billingLibraryVersion = billingClient.b;
                        if (TextUtils.isEmpty(null)) {
                            billingClient.e.getPackageName();
                        }

                        Bundle pdParams = new Bundle();
                        pdParams.putString("playBillingLibraryVersion", billingLibraryVersion);
                        pdParams.putBoolean("enablePendingPurchases", true);
                        pdParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> serializedDocidList = new ArrayList<>();
                        int skuListSize = subList.size();
                        boolean hasOfferIdToken = false;
                        int firstPartyCount = 0;
                        for (int j = 0; j < skuListSize; j++) {
                            QueryProductDetailsParams.Product skuParams = (QueryProductDetailsParams.Product) subList.get(j);
                            String offerIdToken = null;
                            offerIdTokenList.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            if (skuParams.b.equals("first_party")) {
                                String serializedDocId = null;
                                zzm.zzc(serializedDocId, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                serializedDocidList.add(serializedDocId);
                                firstPartyCount = 1;
                            }
                        }
                        if (hasOfferIdToken) {
                            pdParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                        }
                        // The doc id list is attached only when at least one product of this batch
                        // had the first_party type.
                        if (!serializedDocidList.isEmpty()) {
                            pdParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocidList);
                        }
                        if (firstPartyCount != 0 && !TextUtils.isEmpty(null)) {
                            pdParams.putString("accountName", null);
                        }
                        // Sends this batch with the product type of the first product and the
                        // version number chosen from w.
                        skuDetailsBundle = service.zzl(apiVersion, packageName, productType, querySkus, pdParams);
                    } catch (Exception e) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(43, 7, g_2.j));
                        debugMessage = "An internal error occurred.";
                        responseCode = 6;
                        break;
                    }
                    // A null bundle gives no answer for this batch, so the query stops with code 4
                    // and the unavailable-item message.
                    if (skuDetailsBundle == null) {
                        zzb.zzj("BillingClient", "queryProductDetailsAsync got empty product details response.");
                        BillingResponse failure = new BillingResponse();
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        failure.responseCode = responseCode;
                        failure.debugMessage = debugMessage;
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(44, 7, failure));
                        break;
                    }
                    // Without DETAILS_LIST the bundle's own code decides the outcome. A non-zero
                    // code is passed on with the bundle's message. Code 0 with no list is turned
                    // into 6 and keeps the bundle's message.
                    if (!skuDetailsBundle.containsKey("DETAILS_LIST")) {
                        responseCode = zzb.zzb(skuDetailsBundle, "BillingClient");
                        debugMessage = zzb.zzf(skuDetailsBundle, "BillingClient");
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                            billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(23, 7, g_2.a(responseCode, debugMessage)));
                            break;
                        }
                        zzb.zzj("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        BillingResponse failure = new BillingResponse();
                        responseCode = 6;
                        failure.responseCode = responseCode;
                        failure.debugMessage = debugMessage;
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(45, 7, failure));
                        break;
                    }
                    ArrayList<String> skuDetailsJsonList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                    if (skuDetailsJsonList == null) {
                        zzb.zzj("BillingClient", "queryProductDetailsAsync got null response list");
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(46, 7, g_2.z));
                        break;
                    }
                    // Each JSON string becomes one ProductDetails. A single bad entry stops the
                    // whole query through the labelled break, not just this batch.
                    for (int detailsIndex = 0; detailsIndex < skuDetailsJsonList.size(); detailsIndex++) {
                        String thisResponse = skuDetailsJsonList.get(detailsIndex);
                        ProductDetails productDetails;
                        try {
                            productDetails = new ProductDetails(thisResponse);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                            BillingResponse failure = new BillingResponse();
                            debugMessage = "Error trying to decode SkuDetails.";
                            responseCode = 6;
                            failure.responseCode = responseCode;
                            failure.debugMessage = debugMessage;
                            billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(47, 7, failure));
                            break batches;
                        }
                        zzb.zzi("BillingClient", "Got product details: ".concat(productDetails.toString()));
                        productDetailsList.add(productDetails);
                    }
                    // Advancing to toIndex rather than endIndex is enough, because the loop test
                    // compares fromIndex with productCount.
                    fromIndex = toIndex;
                    debugMessage = "";
                }
                // Every break out of the loop reaches this point, so the listener gets one
                // response holding the final code, the message and whatever details were gathered.
                BillingResponse finalResponse = new BillingResponse();
                finalResponse.responseCode = responseCode;
                finalResponse.debugMessage = debugMessage;
                listener.onDetailsResponse(finalResponse, productDetailsList);
                break;
            }
            case 1: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                ConsumeParams consumeParams = (ConsumeParams) this.input;
                ConsumeListener consumeListener = (ConsumeListener) this.callback;
                Objects.requireNonNull(billingClient);
                String purchaseToken = consumeParams.purchaseToken;
                try {
                    zzb.zzi("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    int responseCode;
                    String debugMessage;
                    // n picks between two service calls. The bundle form returns a response bundle
                    // with a message. The zza form returns only a code, so the message stays
                    // empty.
                    if (billingClient.n) {
                        zze service = billingClient.g;
                        String packageName = billingClient.e.getPackageName();
                        boolean isSubscriptionsUpdateSupported = billingClient.n;
                        String billingLibraryVersion = billingClient.b;
                        Bundle bundle = new Bundle();
                        // This branch runs only when n is set, so the flag is true here and the
                        // version is always put into the bundle.
                        if (isSubscriptionsUpdateSupported) {
                            bundle.putString("playBillingLibraryVersion", billingLibraryVersion);
                        }
                        Bundle responseBundle = service.zze(9, packageName, purchaseToken, bundle);
                        // The code is read straight from the bundle with getInt, so a missing
                        // RESPONSE_CODE key reads as 0.
                        responseCode = responseBundle.getInt("RESPONSE_CODE");
                        debugMessage = zzb.zzf(responseBundle, "BillingClient");
                    } else {
                        responseCode = billingClient.g.zza(3, billingClient.e.getPackageName(), purchaseToken);
                        debugMessage = "";
                    }
                    BillingResponse result = new BillingResponse();
                    result.responseCode = responseCode;
                    result.debugMessage = debugMessage;
                    // Success and failure both reach the consume callback with the purchase token.
                    // Only failures are passed to logEvent.
                    if (responseCode == 0) {
                        zzb.zzi("BillingClient", "Successfully consumed purchase.");
                    } else {
                        zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(23, 4, result));
                    }
                    BillingWrapper$consumePurchase$1$1.a((ResultCallback) consumeListener.callback, result, purchaseToken);
                } catch (Exception e) {
                    zzb.zzk("BillingClient", "Error consuming purchase!", e);
                    ObjectHolder logger = billingClient.f;
                    BillingResponse result = g_2.l;
                    logger.logEvent(ParcelWriter.buildAdEntryProto(29, 4, result));
                    BillingWrapper$consumePurchase$1$1.a((ResultCallback) consumeListener.callback, result, purchaseToken);
                }
                return null;
            }
            case 2: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                AcknowledgeParams acknowledgeParams = (AcknowledgeParams) this.input;
                AcknowledgeListener acknowledgeListener = (AcknowledgeListener) this.callback;
                Objects.requireNonNull(billingClient);
                BillingResponse finalResult;
                // The labelled block lets the exception path set finalResult and skip the parsing
                // below, so both paths meet at the single callback call.
                acknowledge:
                {
                    Bundle responseBundle;
                    try {
                        zze service = billingClient.g;
                        String packageName = billingClient.e.getPackageName();
                        String purchaseToken = acknowledgeParams.purchaseToken;
                        String billingLibraryVersion = billingClient.b;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", billingLibraryVersion);
                        responseBundle = service.zzd(9, packageName, purchaseToken, bundle);
                    } catch (Exception e) {
                        zzb.zzk("BillingClient", "Error acknowledge purchase!", e);
                        ObjectHolder logger = billingClient.f;
                        finalResult = g_2.l;
                        logger.logEvent(ParcelWriter.buildAdEntryProto(28, 3, finalResult));
                        break acknowledge;
                    }
                    // Unlike the consume job, both the code and the message here come from the zzb
                    // helpers.
                    int responseCode = zzb.zzb(responseBundle, "BillingClient");
                    String debugMessage = zzb.zzf(responseBundle, "BillingClient");
                    finalResult = new BillingResponse();
                    finalResult.responseCode = responseCode;
                    finalResult.debugMessage = debugMessage;
                }
                // The token passed to the callback comes from the listener, not from
                // acknowledgeParams.
                BillingWrapper$acknowledge$1$1.a((ResultCallback) acknowledgeListener.callback, (String) acknowledgeListener.purchaseToken, finalResult);
                break;
            }
            case 3: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                String skuType = (String) this.input;
                String itemId = (String) this.callback;
                // Nothing is caught here, so a failure of zzf escapes call() as an exception. The
                // result is returned unchanged and no listener is involved.
                return billingClient.g.zzf(3, billingClient.e.getPackageName(), skuType, itemId, null);
            }
            case 4: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                String skuType = (String) this.input;
                zzb.zzi("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(skuType)));
                ArrayList purchases = new ArrayList<>();
                // The same zzc options bundle, built from n, v and b, is reused for every page
                // request.
                Bundle apiParams = zzb.zzc(billingClient.n, billingClient.v, true, false, billingClient.b);
                // A null token asks for the first page. Each later request passes the token from
                // the previous answer.
                String continuationToken = null;
                QueryResult queryResult;
                query:
                while (true) {
                    Bundle ownedItems;
                    try {
                        // n and v choose the call form and version number. zzj is called with 19
                        // or 9 and the options bundle; zzi is called with 3 and no options bundle.
                        if (billingClient.n) {
                            ownedItems = billingClient.g.zzj(billingClient.v ? 19 : 9, billingClient.e.getPackageName(), skuType, continuationToken, apiParams);
                        } else {
                            ownedItems = billingClient.g.zzi(3, billingClient.e.getPackageName(), skuType, continuationToken);
                        }
                    } catch (Exception e) {
                        ObjectHolder logger = billingClient.f;
                        BillingResponse error = g_2.l;
                        logger.logEvent(ParcelWriter.buildAdEntryProto(52, 9, error));
                        zzb.zzk("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        queryResult = new QueryResult(error, null, 1);
                        break;
                    }
                    // Any response other than g_2.k counts as failure. It is logged with the
                    // reason number from the check, and the query ends with a null list.
                    ResponseCheck check = PreferenceWriter2.parseResponse(ownedItems, "BillingClient", "getPurchase()");
                    BillingResponse response = (BillingResponse) check.result;
                    if (response != g_2.k) {
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(check.reason, 9, response));
                        queryResult = new QueryResult(response, null, 1);
                        break;
                    }
                    ArrayList<String> purchaseItemList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    // The three lists are parallel: entry i of the item, data and signature lists
                    // belongs to one purchase. purchaseDataList sets how many entries are read.
                    for (int index = 0; index < purchaseDataList.size(); index++) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatureList.get(index);
                        zzb.zzi("BillingClient", "Sku is owned: ".concat(String.valueOf((String) purchaseItemList.get(index))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                            ObjectHolder logger = billingClient.f;
                            BillingResponse error = g_2.j;
                            logger.logEvent(ParcelWriter.buildAdEntryProto(51, 9, error));
                            queryResult = new QueryResult(error, null, 1);
                            break query;
                        }
                        // A purchase with an empty token is still kept. The flag limits the extra
                        // log event to one per page instead of one per purchase.
                        if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                            zzb.zzj("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        purchases.add(purchase);
                    }
                    if (hasEmptyToken) {
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(26, 9, g_2.j));
                    }
                    continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // An empty or missing continuation token means the last page has been read.
                    // This is the only way the loop ends with g_2.k and the gathered purchases.
                    if (TextUtils.isEmpty(continuationToken)) {
                        queryResult = new QueryResult(g_2.k, purchases, 1);
                        break;
                    }
                }
                // Failure results carry a null list, which is replaced by the value of zzu.zzk()
                // before the listener is called.
                if (queryResult.getList() != null) {
                    ((PurchasesListener) this.callback).onQueryPurchasesResponse(queryResult.getBillingResponse(), queryResult.getList());
                } else {
                    ((PurchasesListener) this.callback).onQueryPurchasesResponse(queryResult.getBillingResponse(), zzu.zzk());
                }
                return null;
            }
            case 5: {
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                String skuType = (String) this.input;
                zzb.zzi("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(skuType)));
                ArrayList records = new ArrayList<>();
                Bundle apiParams = zzb.zzc(billingClient.n, billingClient.v, true, false, billingClient.b);
                String continuationToken = null;
                QueryResult queryResult;
                while (true) {
                    // l is checked on every pass. When it is false, the first pass ends the query
                    // with g_2.p and a null list before any request is sent.
                    if (!billingClient.l) {
                        zzb.zzj("BillingClient", "getPurchaseHistory is not supported on current device");
                        queryResult = new QueryResult(g_2.p, null, 0);
                        break;
                    }
                    Bundle historyBundle;
                    try {
                        // Unlike the owned-items job, this call always passes version 6 and the
                        // options bundle, whatever n and v are.
                        historyBundle = billingClient.g.zzh(6, billingClient.e.getPackageName(), skuType, continuationToken, apiParams);
                    } catch (RemoteException e) {
                        zzb.zzk("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        ObjectHolder logger = billingClient.f;
                        BillingResponse error = g_2.l;
                        logger.logEvent(ParcelWriter.buildAdEntryProto(59, 11, error));
                        queryResult = new QueryResult(error, null, 0);
                        break;
                    }
                    ResponseCheck check = PreferenceWriter2.parseResponse(historyBundle, "BillingClient", "getPurchaseHistory()");
                    BillingResponse response = (BillingResponse) check.result;
                    if (response != g_2.k) {
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(check.reason, 11, response));
                        queryResult = new QueryResult(response, null, 0);
                        break;
                    }
                    ArrayList<String> purchaseItemList = historyBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = historyBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = historyBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int index = 0; index < purchaseDataList.size(); index++) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatureList.get(index);
                        zzb.zzi("BillingClient", "Purchase record found for sku : ".concat(String.valueOf((String) purchaseItemList.get(index))));
                        PurchaseHistoryRecord record;
                        try {
                            record = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                            ObjectHolder logger = billingClient.f;
                            BillingResponse error = g_2.j;
                            logger.logEvent(ParcelWriter.buildAdEntryProto(51, 11, error));
                            // On a decode failure the listener is called right here with a null
                            // list, which drops records from earlier pages, and call() returns at
                            // once.
                            queryResult = new QueryResult(error, null, 0);
                            ((PurchaseHistoryListener) this.callback).onPurchaseHistoryResponse(queryResult.getBillingResponse(), queryResult.getList());
                            return null;
                        }
                        if (TextUtils.isEmpty(record.getPurchaseToken())) {
                            zzb.zzj("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        records.add(record);
                    }
                    if (hasEmptyToken) {
                        billingClient.f.logEvent(ParcelWriter.buildAdEntryProto(26, 11, g_2.j));
                    }
                    continuationToken = historyBundle.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // As in the owned-items job, paging stops at the first empty or missing
                    // continuation token.
                    if (TextUtils.isEmpty(continuationToken)) {
                        queryResult = new QueryResult(g_2.k, records, 0);
                        break;
                    }
                }
                ((PurchaseHistoryListener) this.callback).onPurchaseHistoryResponse(queryResult.getBillingResponse(), queryResult.getList());
                // The listener call above passes getList() unchanged, so every failure here
                // delivers a null list, unlike the owned-items job.
                return null;
            }
            case 6: {
                AdSignalsHelper signalsHelper = (AdSignalsHelper) this.target;
                Uri clickUri = (Uri) this.input;
                IObjectWrapper viewWrapper = (IObjectWrapper) this.callback;
                Objects.requireNonNull(signalsHelper);
                try {
                    // If zza throws zzasj, the error is passed to zzcbn.zzk and clickUri keeps the
                    // original URI, so the check below decides the outcome.
                    clickUri = signalsHelper.signalSource.zza(clickUri, signalsHelper.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                } catch (zzasj e) {
                    zzcbn.zzk("", e);
                }
                // Success needs an ms query parameter on the resulting URI. Without it, call()
                // throws whether or not zza failed.
                if (clickUri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return clickUri;
            }
            case 7: {
                AdSignalsHelper signalsHelper = (AdSignalsHelper) this.target;
                List impressionUris = (List) this.input;
                IObjectWrapper viewWrapper = (IObjectWrapper) this.callback;
                signalsHelper.signalSource.zzc();
                String viewSignals = signalsHelper.signalSource.zzc().zzh(signalsHelper.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                // Empty or null view signals make call() throw before any impression URI is
                // changed.
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList signedUris = new ArrayList<>();
                for (Uri uri : (List<Uri>) impressionUris) {
                    // A URI that fails isGoogleUrl is kept unchanged in the result. Only matching
                    // URIs get the ms parameter set to the view signals.
                    if (!signalsHelper.isGoogleUrl(uri)) {
                        zzcbn.zzj("Not a Google URL: ".concat(String.valueOf(uri)));
                    } else {
                        uri = AdSignalsHelper.appendQueryParameter(uri, "ms", viewSignals);
                    }
                    signedUris.add(uri);
                }
                // Every input URI is added to the result, so this list is empty only when the
                // input list was empty.
                if (signedUris.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return signedUris;
            }
            case 8: {
                ((MeasurementService) this.callback).host.S();
                MeasurementComponent component = ((MeasurementService) this.callback).host.h;
                com.google.android.gms.measurement.internal.j_2.f(component);
                zzbg event = (zzbg) this.target;
                String appId = (String) this.input;
                component.checkOnWorkerThread();
                component.owner.initialize();
                throw null;
            }
            default: {
                ((MeasurementService) this.callback).host.S();
                com.google.android.gms.measurement.internal.j_2 host = ((MeasurementService) this.callback).host;
                zzo appInfo = (zzo) this.target;
                Bundle uriParams = (Bundle) this.input;
                // The check requires this to run on the worker thread before the database is
                // touched.
                host.zzl().checkOnWorkerThread();
                List triggerUris;
                // Trigger URIs are read only when zzpg.zza() is true, the TRIGGER_URIS flag is on
                // for appInfo.b, and appInfo.b is non-null. Otherwise a new empty list is
                // returned.
                if (zzpg.zza() && host.L().isFeatureEnabled(appInfo.b, MeasurementFlags.TRIGGER_URIS) && appInfo.b != null) {
                    if (uriParams != null) {
                        // Pruning is optional. A null bundle or null sources skip it silently,
                        // while null or mismatched timestamps log an error and skip it.
                        int[] sources = uriParams.getIntArray("uriSources");
                        long[] timestamps = uriParams.getLongArray("uriTimestamps");
                        if (sources != null) {
                            if (timestamps != null && timestamps.length == sources.length) {
                                // sources[i] and timestamps[i] form one pair. With sources {1, 2}
                                // and timestamps {100, 200}, rows of source 1 with
                                // timestamp_millis at most 100 and rows of source 2 at most 200
                                // are deleted for appInfo.b.
                                for (int i = 0; i < sources.length; i++) {
                                    MeasurementDatabase database = host.N();
                                    String appId = appInfo.b;
                                    int source = sources[i];
                                    long timestamp = timestamps[i];
                                    Preconditions.checkNotEmpty(appId);
                                    database.checkOnWorkerThread();
                                    database.checkInitialized();
                                    // A failed delete is logged, and the loop goes on with the
                                    // next pair.
                                    try {
                                        int deleted = database.getDatabase()
                                                .delete("trigger_uris",
                                                        "app_id=? and source=? and timestamp_millis<=?",
                                                        new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                        database.zzj().verbose
                                                .logTriple("Pruned " + deleted
                                                        + " trigger URIs. appId, source, timestamp", appId, source, timestamp);
                                    } catch (SQLiteException e) {
                                        database.zzj().error.logPair("Error pruning trigger URIs. appId", MeasurementLog.formatAppId(appId), e);
                                    }
                                }
                            } else {
                                host.zzj().error.log("Uri sources and timestamps do not match");
                            }
                        }
                    }
                    // Reading comes after pruning, so the deleted rows are not returned.
                    MeasurementDatabase database = host.N();
                    String appId = appInfo.b;
                    Preconditions.checkNotEmpty(appId);
                    database.checkOnWorkerThread();
                    database.checkInitialized();
                    ArrayList storedUris = new ArrayList<>();
                    triggerUris = storedUris;
                    Cursor cursor = null;
                    try {
                        // Rows come back in rowid order, each giving the URI, timestamp_millis and
                        // source in that column order.
                        cursor = database.getDatabase()
                                .query("trigger_uris",
                                        new String[]{"trigger_uri", "timestamp_millis", "source"},
                                        "app_id=?", new String[]{appId}, null, null, "rowid", null);
                        if (cursor.moveToFirst()) {
                            do {
                                String uri = cursor.getString(0);
                                // A null stored URI becomes an empty string, so each zzmh gets a
                                // non-null URI string.
                                if (uri == null) {
                                    uri = "";
                                }
                                long timestamp = cursor.getLong(1);
                                int source = cursor.getInt(2);
                                storedUris.add(new zzmh(uri, timestamp, source));
                            } while (cursor.moveToNext());
                        }
                    } catch (SQLiteException e) {
                        // On a query error, rows read so far are dropped and an empty list is
                        // returned instead.
                        database.zzj().error.logPair("Error querying trigger uris. appId", MeasurementLog.formatAppId(appId), e);
                        triggerUris = Collections.emptyList();
                    } finally {
                        // The cursor is closed on both success and error. It stays null if the
                        // query itself threw.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    triggerUris = new ArrayList<>();
                }
                return triggerUris;
            }
        }
        // Cases 0 and 2 break to here, so their callers get null and learn the result only through
        // their listeners.
        return null;
    }

    /**
     * Acknowledge job, code 2. The listener supplies both the callback and the purchase token
     * reported back.
     */
    public TaskCallable(BillingClientImpl billingClient, AcknowledgeParams params, AcknowledgeListener listener) {
        this.operation = 2;
        this.target = billingClient;
        this.input = params;
        this.callback = listener;
    }

    /**
     * Consume job, code 1. The purchase token comes from params and is handed to the listener's
     * callback.
     */
    public TaskCallable(BillingClientImpl billingClient, ConsumeParams params, ConsumeListener listener) {
        this.operation = 1;
        this.target = billingClient;
        this.input = params;
        this.callback = listener;
    }

    /**
     * Purchase history job, code 5. The String constructors are told apart only by the type of
     * their third parameter.
     */
    public TaskCallable(BillingClientImpl billingClient, String skuType, PurchaseHistoryListener listener) {
        this.operation = 5;
        this.target = billingClient;
        this.input = skuType;
        this.callback = listener;
    }

    /**
     * Owned purchases job, code 4. The item type string is sent with every page request.
     */
    public TaskCallable(BillingClientImpl billingClient, String skuType, PurchasesListener listener) {
        this.operation = 4;
        this.target = billingClient;
        this.input = skuType;
        this.callback = listener;
    }

    /**
     * Single item job, code 3. itemId is stored in callback even though it is a plain request
     * argument.
     */
    public TaskCallable(BillingClientImpl billingClient, String skuType, String itemId) {
        this.operation = 3;
        this.target = billingClient;
        this.input = skuType;
        this.callback = itemId;
    }

    /**
     * Click URI job, code 6. The wrapped view is unwrapped in call() and passed to zza.
     */
    public TaskCallable(AdSignalsHelper signalsHelper, Uri clickUri, IObjectWrapper viewWrapper) {
        this.operation = 6;
        this.target = signalsHelper;
        this.input = clickUri;
        this.callback = viewWrapper;
    }

    /**
     * Impression URI job, code 7. The list is expected to hold Uri entries, since call() iterates
     * it as List<Uri>.
     */
    public TaskCallable(AdSignalsHelper signalsHelper, List impressionUris, IObjectWrapper viewWrapper) {
        this.operation = 7;
        this.target = signalsHelper;
        this.input = impressionUris;
        this.callback = viewWrapper;
    }

    /**
     * Code 8. The service goes into callback and is read back in call() to reach its host.
     */
    public TaskCallable(MeasurementService service, zzbg event, String appId) {
        this.operation = 8;
        this.callback = service;
        this.target = event;
        this.input = appId;
    }

    /**
     * Trigger URI job, code 9. uriParams may be null, which only skips the pruning step.
     */
    public TaskCallable(MeasurementService service, zzo appInfo, Bundle uriParams) {
        this.operation = 9;
        this.callback = service;
        this.target = appInfo;
        this.input = uriParams;
    }
}
