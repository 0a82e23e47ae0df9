/*
 * Wraps a Play Billing client for one screen: it connects lazily with retries, receives purchase
 * updates as the client's listener, and reports results through a PurchaseListener. connect and
 * connectWithRetry build the client on first use, wait out a connection that is already in
 * progress, and then signal the ConnectionCallback. onPurchasesUpdated sorts each update into
 * purchased, pending or error, acknowledging unacknowledged purchases first. queryAllPurchases and
 * processPurchase wait on latches, so they block the calling thread. createBillingException turns
 * billing response codes into GlobalException messages, and the networkAvailable flag it computes
 * is passed on for some codes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingHelper implements PurchasesUpdatedListener {

    public final ApplyCustomTheme context;
    public static final Object LOCK = new Object();
    public final PurchaseListener callback;
    public BillingClient billingClient;
    /**
     * When false, onPurchasesUpdated drops every update without calling the listener.
     */
    public boolean active = true;
    /**
     * Passed to onItemAlreadyOwned when an update reports ITEM_ALREADY_OWNED (code 7); if it is
     * null, that case is dropped with no callback.
     */
    public com.android.billingclient.api.ProductDetails alreadyOwnedListener;
    public final ArrayList purchases = new ArrayList<>();

    public BillingHelper(ApplyCustomTheme appCompatActivity, PurchaseListener purchaseCallback) {
        this.context = appCompatActivity;
        this.callback = purchaseCallback;
    }

    /**
     * Sorts one purchase by state (1 is PURCHASED, 2 is PENDING in Play Billing). An acknowledged
     * purchase goes to purchaseBundle.purchased and a pending one goes to purchaseBundle.pending.
     * An unacknowledged purchase is acknowledged first, and the latch handed to the callback is
     * awaited before returning. Any other state is ignored. Requires billingHelper.billingClient
     * to be non-null, otherwise the exception is only logged.
     */
    public static void processPurchase(BillingHelper billingHelper, Purchase purchase, PurchaseQueryResult purchaseBundle) {
        if (purchase.getPurchaseState() == 1 || purchase.getPurchaseState() == 2) {
            if (purchase.getPurchaseState() == 1) {
                if (!purchase.isAcknowledged()) {
                    try {
                        Log.e("BillingHelper", "Start Acknowledge purchase - " + purchase);
                        String token = purchase.getPurchaseToken();
                        // Play Billing needs a token to build acknowledge params, so a missing
                        // token raises here and ends up in the catch below.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams outputVariant = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(token).build();
                        ResponseLatch countLatch = new ResponseLatch();
                        billingHelper.billingClient.acknowledgePurchase(outputVariant, new MultiCallback(purchase, purchaseBundle, countLatch, 10));
                        countLatch.await();
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                } else {
                    purchaseBundle.purchased.add(purchase);
                }
            } else if (purchase.getPurchaseState() == 2) {
                purchaseBundle.pending.add(purchase);
            }
        }
    }

    /**
     * Collects in-app and then subscription purchases into one list, awaiting each async query's
     * latch before starting the next. Readiness is checked again before the second query because
     * the connection can drop in between. An empty list means neither query added anything. Throws
     * GlobalException if the client is null or not ready at either point.
     */
    public static ArrayList queryAllPurchases(BillingHelper billingHelper) throws GlobalException {
        ArrayList arrayList = new ArrayList();
        BillingClient billingFlow = billingHelper.billingClient;
        if (billingFlow == null || !billingFlow.isReady()) {
            throw new GlobalException("Unable to connect billing server", false);
        }
        ResponseLatch countLatch = new ResponseLatch();
        QueryPurchasesParams inAppQuery = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        billingFlow.queryPurchasesAsync(inAppQuery, new MultiCallbackAdapter2(11, arrayList, countLatch));
        countLatch.await();
        BillingClient billingFlow2 = billingHelper.billingClient;
        if (billingFlow2 == null || !billingFlow2.isReady()) {
            throw new GlobalException("Unable to connect billing server", false);
        }
        ResponseLatch countLatch2 = new ResponseLatch();
        QueryPurchasesParams subsQuery = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billingFlow2.queryPurchasesAsync(subsQuery, new MultiCallback(billingHelper, arrayList, countLatch2, 9));
        countLatch2.await();
        return arrayList;
    }

    /**
     * Returns the first purchase whose product ids contain str, or null for an empty list or no
     * match, so order in list decides ties.
     */
    public static Purchase findPurchase(String str, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            if (purchase.getProducts().contains(str)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Builds the user-facing exception for a failed billing response and logs the raw code,
     * subcode and debug message. For most codes, details (the logged text after " \n") is
     * appended, plus a network_not_available line when the device is offline. In that offline case
     * networkAvailable is false, and it is passed as the flag for UNKNOWN_ERROR (6) and for
     * unlisted codes.
     */
    public static GlobalException createBillingException(int responseCode, int subCode, String debugMessage) {
        boolean networkAvailable;
        String message = Utils2.buildIntBuilder(responseCode, subCode, "Error code:", " | SubCode:", " \n").append(debugMessage).toString();
        BillingUtils.log(message);
        String details = " \n".concat(message);
        if (PdfExportUtils.isNetworkConnected()) {
            networkAvailable = true;
        } else {
            StringBuilder builder = BuilderUtils.startWith(details, " \n");
            int messageId = R.string.network_not_available;
            details = builder.append(ModuleAppConfig.instance.getString(messageId)).toString();
            networkAvailable = false;
        }
        // Code 12 is NETWORK_ERROR; it returns only the localized message, without the details
        // built above.
        if (responseCode == 12) {
            int networkMessageId = R.string.network_not_available;
            return new GlobalException("Error : " + ModuleAppConfig.instance.getString(networkMessageId), false);
        }
        switch (responseCode) {
            case -3:
                return new GlobalException(Utils2.concatThree("Error : ", debugMessage, details), false);
            case -2:
                return new GlobalException("Error : FEATURE_NOT_SUPPORTED", true);
            case -1:
                return new GlobalException("Error : SERVICE_DISCONNECTED".concat(details), false);
            case 0:
                return new GlobalException("Error : Unknown Error with response ok", true);
            case 1:
                return new GlobalException("Purchase cancelled by user", false);
            case 2:
                return new GlobalException("Error : SERVICE_UNAVAILABLE".concat(details), false);
            case 3:
                return new GlobalException("Error : BILLING_UNAVAILABLE".concat(details), false);
            case 4:
                return new GlobalException("Error : ITEM_UNAVAILABLE".concat(details), true);
            case 5:
                return new GlobalException("Error : DEVELOPER_ERROR".concat(details), true);
            case 6:
                return new GlobalException("Error : UNKNOWN_ERROR".concat(details), networkAvailable);
            case 7:
                // The subclass is how onPurchasesUpdated recognizes code 7 and routes it to
                // onItemAlreadyOwned instead of onPurchaseError.
                return new GlobalException.PurchaseItemAlreadyOwnedException("This item is already purchased, Please purchase another item.", false);
            case 8:
                return new GlobalException("Error : ITEM_NOT_OWNED", true);
            default:
                Log.wtf("BillingHelper", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return new GlobalException("Error :" + responseCode + " " + debugMessage + details, networkAvailable);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (!this.active) {
            return;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        PurchaseListener purchaseCallback = this.callback;
        if (billingResult == null) {
            GlobalException globalException = new GlobalException("Purchase Error : Unknown Error", true);
            ErrorLogger.log(globalException);
            purchaseCallback.onPurchaseError(globalException);
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String message = billingResult.getDebugMessage();
        if (responseCode == 0) {
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    UiDelegate uiDelegate = new UiDelegate(this, 21);
                    // If release has cleared the client, purchases in this batch are skipped
                    // silently.
                    if (this.billingClient != null) {
                        if (purchase.getPurchaseState() == 1) {
                            if (!purchase.isAcknowledged()) {
                                try {
                                    Log.e("BillingHelper", "Start Acknowledge purchase - " + purchase);
                                    String token = purchase.getPurchaseToken();
                                    if (token == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    }
                                    AcknowledgePurchaseParams outputVariant = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(token).build();
                                    // Acknowledgement is asynchronous here, not awaited as in
                                    // processPurchase, so this listener returns before it
                                    // completes.
                                    this.billingClient.acknowledgePurchase(outputVariant, new MultiCallbackAdapter2(9, purchase, uiDelegate));
                                } catch (Exception e) {
                                    GlobalException globalException2 = new GlobalException(e);
                                    ErrorLogger.log(globalException2);
                                    ((BillingHelper) uiDelegate.target).callback.onPurchaseError(globalException2);
                                }
                            } else {
                                purchaseCallback.onPurchased(purchase);
                            }
                        } else if (purchase.getPurchaseState() == 2) {
                            Log.e("BillingHelper", "We got a pending purchase - " + purchase);
                            context.getString(R.string.pending_transaction);
                            String string = context.getString(R.string.your_purchase_is_in_pending_state);
                            GlobalException pendingPurchaseException = new GlobalException.PendingPurchaseException(string, false);
                            ErrorLogger.log(pendingPurchaseException);
                            purchaseCallback.onPurchaseError(pendingPurchaseException);
                        }
                    }
                }
                return;
            }
            purchaseCallback.onPurchased(null);
            return;
        }
        GlobalException billingException = createBillingException(responseCode, 0, message);
        if (billingException instanceof GlobalException.PurchaseItemAlreadyOwnedException) {
            com.android.billingclient.api.ProductDetails planOfferList = this.alreadyOwnedListener;
            if (planOfferList == null || purchaseCallback == null) {
                return;
            }
            purchaseCallback.onItemAlreadyOwned(planOfferList, (GlobalException.PurchaseItemAlreadyOwnedException) billingException);
            return;
        }
        ErrorLogger.log(billingException);
        purchaseCallback.onPurchaseError(billingException);
    }

    /**
     * Ends the connection only when the client is ready. A client that is not ready keeps its
     * reference, so the next connect reuses it.
     */
    public final void release() {
        if (this.billingClient != null) {
            try {
                Log.d("BillingHelper", "ON_DESTROY");
                BillingClient billingFlow = this.billingClient;
                if (billingFlow.isReady()) {
                    Log.d("BillingHelper", "BillingClient can only be used once -- closing connection");
                    this.billingClient.endConnection();
                    this.billingClient = null;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    public final synchronized void connect(ConnectionCallback connectionCallback) {
        connectWithRetry(connectionCallback, 0);
    }

    /**
     * Synchronized with connect, so only one caller builds the client. It is built once, with
     * pending one-time purchases enabled and this class as the update listener. A ready client
     * calls onConnected at once, and any thrown exception goes to onFailure.
     */
    public final synchronized void connectWithRetry(ConnectionCallback connectionCallback, int attempt) {
        try {
            if (this.billingClient == null) {
                BillingClient.Builder builder = BillingClient.newBuilder(this.context);
                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
                builder.setListener(this);
                this.billingClient = builder.build();
            }
            BillingClient billingFlow = this.billingClient;
            if (!billingFlow.isReady()) {
                BillingClient client = this.billingClient;
                int state;
                synchronized (client) {
                    // Connection state 1 is CONNECTING; reading it under the client's monitor
                    // avoids starting a second connection while one is still running.
                    state = client.getConnectionState();
                }
                // a connection attempt is still running: retry shortly
                if (state == 1) {
                    // attempt is handed to the delayed task; once it reaches 10, the caller gets
                    // the unable_to_connect_billing_server failure instead of another retry.
                    if (attempt < 10) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask2(this, connectionCallback, attempt, 1), 500L);
                        return;
                    }
                    connectionCallback.onFailure(new GlobalException(this.context.getString(R.string.unable_to_connect_billing_server), false));
                    return;
                }
                // Client is disconnected or closed, so a fresh connection is started, and the
                // result goes to the callback object.
                this.billingClient.startConnection(new CropSelection(7, this, connectionCallback));
                return;
            }
            connectionCallback.onConnected();
        } catch (Exception e2) {
            connectionCallback.onFailure(new GlobalException(e2));
        }
    }

    /**
     * The product query is done by the callback given to connect, so it runs only after the
     * connection attempt resolves.
     */
    public final void queryProducts(List list, ProductSKUType productSKUType, PurchaseObserver purchaseObserver) {
        connect(new BannerFetchCallback(this, productSKUType, list, purchaseObserver));
    }
}
