/*
 * Checks that BillingEntitlementManager grants paid features only for a completed purchase that
 * the store reports for this app's package. StoreClient stands in for the Play Billing client: it
 * always claims to be connected, and it answers purchase queries made with QueryPurchasesParams
 * with a fixed list, synchronously. Every other call does nothing or returns null.
 * refreshWithPurchase builds one purchase from JSON, puts a StoreClient inside the manager's
 * billing client and asks for a refresh. It then advances the main looper so that delayed work
 * finishes before the test reads SubscriptionStatus.
 */
package com.cv.docscanner.proApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cv.docscanner.HostTestRunner;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SubscriptionStatus;

/** Pro status comes only from what the store reports through the billing client's listener. */
@RunWith(HostTestRunner.class)
public class BillingEntitlementManagerTest {

    /** The Play client as a test sets it: ready, and answering purchase queries with the given purchases. */
    private static final class StoreClient extends BillingClient {
        /**
         * This list is handed unchanged to every listener; each test passes a one-item list.
         */
        private final List<Purchase> purchases;

        StoreClient(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        /**
         * The listener is called at once with an OK result, during the query call itself, instead
         * of on a later callback.
         */
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        }
        /**
         * The client is ready and CONNECTED at all times. Because startConnection below does
         * nothing, no connection callback ever arrives.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * An acknowledgement is never completed here. The test purchases are already marked
         * acknowledged in their JSON.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { }
        /**
         * These calls return null instead of a result object, and none of them are part of what
         * the tests set up.
         */
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return null; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return null; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return null; }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return null; }
        /**
         * None of the remaining calls ever invokes its listener.
         */
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        /**
         * This older form, which takes a type string, never answers. Only the QueryPurchasesParams
         * form reports purchases.
         */
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        @Override public void startConnection(BillingClientStateListener listener) { }
    }

    /** A refresh against a store that reports one purchase of the pro version: the package's, in the purchase state. */
    private static void refreshWithPurchase(String packageName, int purchaseState, String token) throws JSONException {
        // Each refresh uses a fresh manager. SubscriptionStatus, which the tests read, is accessed
        // statically.
        BillingEntitlementManager manager = new BillingEntitlementManager();
        // Purchase parses this JSON, which is why the method declares JSONException. The empty
        // second argument is the signature. Only the package, product, state, token and
        // acknowledged flag are given.
        Purchase purchase = new Purchase("{\"packageName\":\"" + packageName + "\",\"productId\":\"com.cv.proversion\","
                + "\"purchaseState\":" + purchaseState + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":true}", "");
        // This replaces the client inside the manager's billing wrapper, so the refresh queries
        // StoreClient instead of the store.
        manager.billingClient.billingClient = new StoreClient(Collections.singletonList(purchase));
        manager.refresh("test", true);
        // This advances the main looper's clock by 11 seconds and runs every task posted with a
        // delay up to then, so deferred result handling has run before the status is read.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
    }

    @Test
    public void aPendingPurchaseGrantsNothing() throws JSONException {
        // The billing library's Purchase reads state 4 as PENDING, and a pending purchase must
        // unlock nothing.
        refreshWithPurchase("com.cv.docscanner", 4, "token-3");
        assertFalse(SubscriptionStatus.hasPaidFeatures());
    }

    @Test
    public void aLifetimePurchaseReportedByTheStoreIsRecorded() throws JSONException {
        // State 0 for the app's own package is a completed purchase. It is recorded as a one-time
        // purchase and unlocks paid features.
        refreshWithPurchase("com.cv.docscanner", 0, "token-1");
        assertTrue(SubscriptionStatus.hasOneTimePurchase());
        assertTrue(SubscriptionStatus.hasPaidFeatures());
    }

    @Test
    public void aPurchaseOfAnotherPackageGrantsNothing() throws JSONException {
        // A completed purchase still grants nothing when its package is not the app's.
        refreshWithPurchase("com.example.other", 0, "token-2");
        assertFalse(SubscriptionStatus.hasPaidFeatures());
    }
}
