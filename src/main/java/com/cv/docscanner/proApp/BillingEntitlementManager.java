/*
 * Keeps the locally saved paid state in line with Google Play purchases. refresh calls
 * queryInventory, which starts a subscription query and a one-time query. onInventoryPartLoaded
 * fills the pending snapshot with each answer, and once both are in, onInventoryReceived grants,
 * retries or removes entitlements, acknowledges owned purchases and calls updateEntitlementState,
 * which publishes the result. A failed or incomplete first pass is retried once after 1.5 seconds
 * with the first snapshot passed as fallback, and notifyRefreshFinished then hands the result to
 * the waiting restore callbacks.
 */
package com.cv.docscanner.proApp;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import org.greenrobot.eventbus.EventBus;

import unnamed.AcknowledgeFallback;
import unnamed.AcknowledgeRequest;
import unnamed.AcknowledgeResponseHandler;
import unnamed.BillingManager;
import unnamed.BillingUtils;
import unnamed.EntitlementUpdatedEvent;
import unnamed.ExportHelper;
import unnamed.InitialPendingQuery;
import unnamed.InventorySnapshot;
import unnamed.PreferenceStore;
import unnamed.SubscriptionStatus;
import unnamed.TaskRunner;

/**
 * Owns Google Play purchase confirmation, acknowledgement, subscription policy, and restore refreshes.
 */
public final class BillingEntitlementManager {
    /**
     * Entries are keyed by the purchase token. The Object stored with each one is a fresh marker
     * per attempt, which is handed to the fallback, timeout and response handler along with the
     * key.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ModuleAppConfig appConfig = ModuleAppConfig.instance;
    public final PreferenceStore entitlementStore = appConfig.getPreferenceHelper();
    public final BillingManager billingClient;
    /**
     * Callbacks waiting for the next finished refresh; notifyRefreshFinished empties this list
     * each time it runs.
     */
    public final ArrayList<Consumer<PurchaseRestoreHelper.Result>> restoreWaiters = new ArrayList<>();
    /**
     * Saved subscription ids already missing from one successful query; a second miss while listed
     * here removes the entitlement.
     */
    public final HashSet<String> retryProductIds = new HashSet<>();
    public final HashMap<String, Object> pendingAcknowledgements = new HashMap<>();
    public final TaskRunner checkTask = new TaskRunner(this, 6);

    /** Active subscriptions from the last complete successful store query. */
    public List<Purchase> activePurchases = Collections.emptyList();
    /**
     * These three hold the state seen on the last updateEntitlementState call, so changes can be
     * detected and logged.
     */
    public boolean wasSubscribed = SubscriptionStatus.isSubscribed();
    public boolean wasSubscriptionCheckEnabled = SubscriptionStatus.hasSavedSubscription();
    public boolean wasPaid = SubscriptionStatus.hasOneTimePurchase() || wasSubscribed;
    /**
     * Null until a topic subscription succeeds, so the first updateEntitlementState call always
     * tries to subscribe to a topic.
     */
    public Boolean lastPaidState;
    /**
     * Elapsed-realtime value of the last finished refresh; zero means none has finished, which
     * lets refresh start at once.
     */
    public long lastRefreshElapsed;
    /**
     * Copied into each new snapshot; a snapshot whose generation no longer matches is thrown away
     * by onInventoryReceived.
     */
    public long refreshGeneration;
    /**
     * The snapshot of the query in flight, or null when none is running; stale callbacks are
     * detected by comparing against it.
     */
    public InventorySnapshot pendingRefresh;

    /**
     * Creates the billing wrapper with enabled set to false and an initial pending query, then
     * publishes the state derived from the saved flags.
     */
    public BillingEntitlementManager() {
        billingClient = new BillingManager(ModuleAppConfig.instance, null);
        billingClient.enabled = false;
        billingClient.pendingQuery = new InitialPendingQuery();
        updateEntitlementState();
    }

    /**
     * Reads the stored flags, records the disabled state, logs changes, updates the notification
     * topic, reschedules the failure re-check and posts events.
     */
    public final void updateEntitlementState() {
        boolean subscribed = SubscriptionStatus.isSubscribed();
        boolean checkEnabled = SubscriptionStatus.hasSavedSubscription();
        boolean paid = SubscriptionStatus.hasOneTimePurchase() || subscribed;
        // The disabled flag is written as false while subscribed, and as true only when a saved
        // subscription has just disappeared; in other cases it is left as it was.
        if (subscribed || (wasSubscriptionCheckEnabled && !checkEnabled)) {
            entitlementStore.putBoolean("SUBSCRIPTION_DISABLED_STATE_KEY", !subscribed);
        }

        // Compared before the was* fields are overwritten below; the same flag later decides
        // whether to post the purchase event.
        boolean paidChanged = paid != wasPaid;
        if (subscribed != wasSubscribed || paidChanged) {
            BillingUtils.logEvent("entitlement_changed subscription=" + subscribed + " paid=" + paid);
        }
        wasSubscribed = subscribed;
        wasSubscriptionCheckEnabled = checkEnabled;
        wasPaid = paid;

        ExportHelper.cachedFlag = SubscriptionStatus.hasPaidFeatures();
        // lastPaidState is set only after a successful subscribe, so a failed attempt is retried
        // on the next call.
        if (lastPaidState == null || lastPaidState != paid) {
            try {
                FirebaseMessaging.getInstance().subscribeToTopic(paid ? "pro" : "free");
                lastPaidState = paid;
            } catch (RuntimeException e) {
                BillingUtils.log("notification_topic_update_unavailable");
            }
        }

        // Cancelling first keeps at most one re-check posted, even when this method runs many
        // times.
        mainHandler.removeCallbacks(checkTask);
        long failedSince = entitlementStore.prefs.getLong("play_subscription_check_failed_since", 0L);
        long now = System.currentTimeMillis();
        if (failedSince > 0 && checkEnabled && BillingUtils.isWithinGracePeriod(failedSince, now)) {
            // Re-check once three days have passed since the failures began.
            mainHandler.postDelayed(checkTask, 259_200_000L - (now - failedSince));
        }
        EventBus.getDefault().postSticky(new EntitlementUpdatedEvent());
        if (paidChanged) {
            EventBus.getDefault().post(new UtilBusEvent.SuccessfulInAppPurchase());
        }
    }

    /**
     * Starts a Play acknowledgement for a purchase that is not yet acknowledged, with a 10-second
     * timeout that runs the fallback.
     */
    public final void acknowledgePurchase(Purchase purchase, boolean restoring) {
        String token = purchase.getPurchaseToken();
        // The token key blocks a second request for the same purchase while the first one is still
        // pending.
        if (purchase.isAcknowledged() || pendingAcknowledgements.containsKey(token)) {
            return;
        }

        Object pending = new Object();
        pendingAcknowledgements.put(token, pending);
        AcknowledgeFallback fallback = new AcknowledgeFallback(this, token, pending, restoring, purchase);
        Runnable timeout = fallback;
        // The same fallback object is both the timeout and the failure path, so it gets the token,
        // marker and purchase it needs to act alone.
        mainHandler.postDelayed(timeout, 10_000);
        try {
            AcknowledgeResponseHandler handler = new AcknowledgeResponseHandler(this, token, pending, timeout, fallback);
            billingClient.connectAndRun(new AcknowledgeRequest(billingClient, purchase, handler));
        } catch (RuntimeException e) {
            // The timeout is removed before the fallback runs directly, so the fallback does not
            // run a second time 10 seconds later.
            mainHandler.removeCallbacks(timeout);
            BillingUtils.logError("acknowledgement_start", e);
            fallback.run();
        }
    }

    /**
     * Grants a subscription product, clears its retry mark and ends any failure window in
     * progress.
     */
    public final void markSubscriptionActive(String productId) {
        // Logs only on a first grant or on recovery from a recorded query failure, not on each
        // repeated confirmation.
        if (!entitlementStore.getBoolean(productId)
                || entitlementStore.prefs.getLong("play_subscription_check_failed_since", 0L) > 0) {
            BillingUtils.logEvent("active_subscription_confirmed");
        }
        entitlementStore.putBoolean(productId, true);
        retryProductIds.remove(productId);
        entitlementStore.remove("play_subscription_check_failed_since");
    }

    /**
     * Writes the store flags for each known product that a purchased, non-suspended purchase owns;
     * returns whether any flag was written.
     */
    public final boolean applyPurchaseEntitlements(Purchase purchase, boolean activeSubscriptionQuery) {
        boolean entitlementChanged = false;
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !BillingUtils.isSuspended(purchase)) {
            for (String productId : purchase.getProducts()) {
                if (!ownsProduct(purchase, productId)) {
                    continue;
                }
                if ("com.cv.large_amount".equals(productId)) {
                    entitlementStore.putBoolean("com.cv.large_amount", true);
                    entitlementStore.putBoolean("IS_DONATED", true);
                } else if ("com.cv.proversion".equals(productId)) {
                    if (!entitlementStore.getBoolean("com.cv.proversion")) {
                        BillingUtils.logEvent("lifetime_purchase_confirmed");
                    }
                    entitlementStore.putBoolean("com.cv.proversion", true);
                    ((SharedPreferences) ModuleAppConfig.instance.getPreferenceHelper().prefs).edit()
                            .putBoolean("VIP_PAID_THEME_CHECK", true).apply();
                } else if ("com.cv.docscanner.premium_theme".equals(productId)) {
                    entitlementStore.putBoolean("PREMIUM_THEME_PAID_CHECK", true);
                } else if (!activeSubscriptionQuery || !SubscriptionStatus.subscriptionProductIds.contains(productId)) {
                    continue;
                } else {
                    markSubscriptionActive(productId);
                }
                entitlementChanged = true;
            }
            // Only purchases that changed an entitlement are acknowledged from here.
            if (entitlementChanged) {
                acknowledgePurchase(purchase, true);
            }
        }
        return entitlementChanged;
    }

    /**
     * Applies a complete snapshot; fallback is null on the first pass and holds the first snapshot
     * on the one retry.
     */
    public final void onInventoryReceived(InventorySnapshot inventory, InventorySnapshot fallback) {
        // A generation mismatch drops this snapshot and starts a new first-pass query instead of
        // applying outdated purchases.
        if (inventory.generation != refreshGeneration) {
            BillingUtils.log("refresh_restarted_after_purchase_change");
            queryInventory(null);
            return;
        }
        BillingUtils.log("inventory_received retry=" + (fallback != null)
                + " subscriptions_code=" + inventory.subscriptions.code
                + " subscriptions_count=" + inventory.subscriptions.purchases.size()
                + " one_time_code=" + inventory.oneTime.code
                + " one_time_count=" + inventory.oneTime.purchases.size());
        BillingUtils.logResponseCode(inventory.subscriptions.code, "subscriptions_query");
        BillingUtils.logResponseCode(inventory.oneTime.code, "one_time_query");
        boolean retryScheduled = false;

        // Subscription entitlements are changed only after a successful subscription query; a
        // failed one leaves the saved flags untouched.
        if (inventory.subscriptions.isSuccessful()) {
            ArrayList<Purchase> activePurchasesFromQuery = new ArrayList<>();
            String cancelledProductId = "";
            for (String productId : SubscriptionStatus.subscriptionProductIds) {
                SubscriptionAccessPolicy.Finding finding = SubscriptionAccessPolicy.Finding.MISSING;
                // The scan looks at all purchases for the product: pending ones only set the
                // pending mark, a suspended one sets SUSPENDED but scanning goes on, and the first
                // active purchase wins and stops the scan.
                for (Purchase purchase : inventory.subscriptions.purchases) {
                    if (!ownsProduct(purchase, productId)) {
                        continue;
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        inventory.subscriptions.pending = true;
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        activePurchasesFromQuery.add(purchase);
                        if (BillingUtils.isSuspended(purchase)) {
                            inventory.subscriptions.suspended = true;
                            finding = SubscriptionAccessPolicy.Finding.SUSPENDED;
                            continue;
                        }
                        finding = SubscriptionAccessPolicy.Finding.ACTIVE;
                        inventory.subscriptions.active = true;
                        // When several active products are not auto-renewing, the last one in
                        // subscriptionProductIds order is stored.
                        if (!purchase.isAutoRenewing()) {
                            cancelledProductId = productId;
                        }
                        acknowledgePurchase(purchase, true);
                        break;
                    }
                }
                boolean saved = entitlementStore.getBoolean(productId);
                boolean retried = retryProductIds.contains(productId);
                SubscriptionAccessPolicy.Decision decision;
                switch (finding) {
                    case ACTIVE:
                        decision = SubscriptionAccessPolicy.Decision.GRANT;
                        break;
                    case SUSPENDED:
                        decision = SubscriptionAccessPolicy.Decision.REMOVE;
                        break;
                    case MISSING:
                        // A saved subscription that is missing gets one more query before it is removed.
                        decision = saved
                                ? retried ? SubscriptionAccessPolicy.Decision.REMOVE
                                : SubscriptionAccessPolicy.Decision.RETRY
                                : SubscriptionAccessPolicy.Decision.KEEP;
                        break;
                    default:
                        decision = SubscriptionAccessPolicy.Decision.KEEP;
                        break;
                }
                // For example, a saved product missing on the first pass becomes RETRY and is
                // added to retryProductIds; if it is missing again on the retry, it becomes REMOVE
                // and its flag is cleared.
                switch (decision) {
                    case GRANT:
                        markSubscriptionActive(productId);
                        break;
                    case RETRY:
                        retryProductIds.add(productId);
                        retryScheduled = true;
                        break;
                    case REMOVE:
                        if (entitlementStore.getBoolean(productId)) {
                            BillingUtils.logEvent("subscription_removed finding=" + finding);
                        }
                        entitlementStore.putBoolean(productId, false);
                        retryProductIds.remove(productId);
                        break;
                    default:
                        break;
                }
            }

            activePurchases = activePurchasesFromQuery;
            // If a retry is pending and no subscription was found active, the stored
            // cancelled-product value is kept until the retry decides.
            if (!retryScheduled || inventory.subscriptions.active) {
                entitlementStore.putString("SUBSCRIPTION_AUTO_RENEW_CANCELLED_STATE_KEY", cancelledProductId);
            }
            // When no saved subscription remains, there is nothing left to re-check, so the
            // failure timestamp is cleared.
            if (!SubscriptionStatus.hasSavedSubscription()) {
                entitlementStore.remove("play_subscription_check_failed_since");
            }
        }

        // Only the lifetime and large-amount products mark the one-time part active or pending;
        // the premium theme grants its flag but counts for neither.
        for (Purchase purchase : inventory.oneTime.purchases) {
            if (applyPurchaseEntitlements(purchase, false) && (ownsProduct(purchase, "com.cv.proversion")
                    || ownsProduct(purchase, "com.cv.large_amount"))) {
                inventory.oneTime.active = true;
            }
            if ((ownsProduct(purchase, "com.cv.proversion") || ownsProduct(purchase, "com.cv.large_amount"))
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                inventory.oneTime.pending = true;
            }
        }

        // The failure window is recorded only on the retry pass, when both attempts' subscription
        // queries failed and no start time is stored yet.
        if (SubscriptionStatus.hasSavedSubscription() && fallback != null) {
            long failedSince = entitlementStore.prefs.getLong("play_subscription_check_failed_since", 0L);
            boolean bothQueriesFailed = !fallback.subscriptions.isSuccessful()
                    && !inventory.subscriptions.isSuccessful();
            long updatedFailedSince = failedSince;
            if (failedSince == 0 && bothQueriesFailed) {
                updatedFailedSince = System.currentTimeMillis();
            }
            if (updatedFailedSince != failedSince) {
                entitlementStore.putLong("play_subscription_check_failed_since", updatedFailedSince);
                BillingUtils.logEvent("subscription_fallback_started");
            }
        }
        updateEntitlementState();

        // Only the first pass can schedule the retry, because the retry passes a non-null
        // fallback. For example, a failed query, or a NOT_FOUND result while someone waits on a
        // restore, re-queries once after 1.5 seconds.
        if (fallback == null && (inventory.queryFailed() || retryScheduled
                || (!restoreWaiters.isEmpty() && inventory.result() == PurchaseRestoreHelper.Result.NOT_FOUND))) {
            BillingUtils.log("refresh_retry_scheduled query_failed=" + inventory.queryFailed()
                    + " saved_subscription_missing=" + retryScheduled);
            mainHandler.postDelayed(() -> queryInventory(inventory), 1_500);
            return;
        }

        // The retry still reports RESTORED if the first pass found an active one-time purchase, or
        // an active subscription that the stored state still counts as subscribed.
        PurchaseRestoreHelper.Result result = fallback != null
                && (fallback.oneTime.active || fallback.subscriptions.active && SubscriptionStatus.isSubscribed())
                ? PurchaseRestoreHelper.Result.RESTORED : inventory.result();
        notifyRefreshFinished(result);
    }

    /**
     * Clears the in-flight snapshot, stamps the finish time and delivers one result to each
     * waiter.
     */
    public final void notifyRefreshFinished(PurchaseRestoreHelper.Result result) {
        pendingRefresh = null;
        lastRefreshElapsed = SystemClock.elapsedRealtime();
        // The list is copied and cleared before the calls, so waiters added during a callback wait
        // for the next refresh; an exception in one callback does not stop the others.
        ArrayList<Consumer<PurchaseRestoreHelper.Result>> callbacks = new ArrayList<>(restoreWaiters);
        restoreWaiters.clear();
        BillingUtils.log("refresh_finished result=" + result + " restore_waiters=" + callbacks.size());
        for (Consumer<PurchaseRestoreHelper.Result> callback : callbacks) {
            try {
                callback.accept(result);
            } catch (RuntimeException e) {
                BillingUtils.logError("restore_callback", e);
            }
        }
    }

    public final boolean ownsProduct(Purchase purchase, String productId) {
        // A purchase counts only if it belongs to this app's package, its token is non-empty, and it
        // lists the product. acknowledgePurchase uses that same token as its key.
        return appConfig.getPackageName().equals(purchase.getPackageName())
                && !purchase.getPurchaseToken().isEmpty() && purchase.getProducts().contains(productId);
    }

    /**
     * Starts an inventory query unless one is running; without {@code manualRestore} it also waits
     * five seconds after the last finished refresh.
     */
    public final void refresh(String reason, boolean manualRestore) {
        try {
            if (wasSubscribed != SubscriptionStatus.isSubscribed()) {
                updateEntitlementState();
            }
            // Without a manual restore the refresh is throttled: a refresh that finished at
            // elapsed 10,000 ms blocks new ones until 15,000 ms.
            if (pendingRefresh == null && (manualRestore || lastRefreshElapsed <= 0
                    || SystemClock.elapsedRealtime() - lastRefreshElapsed >= 5_000)) {
                BillingUtils.log("refresh_started source=".concat(reason));
                queryInventory(null);
            }
        } catch (RuntimeException e) {
            BillingUtils.logError("refresh_start", e);
            notifyRefreshFinished(PurchaseRestoreHelper.Result.UNAVAILABLE);
        }
    }

    /**
     * Starts both purchase queries for a new snapshot; each result comes back through
     * onInventoryPartLoaded.
     */
    public final void queryInventory(InventorySnapshot fallback) {
        InventorySnapshot inventory = new InventorySnapshot();
        inventory.generation = refreshGeneration;
        // Setting this before the queries start makes callbacks from any earlier snapshot be
        // ignored.
        pendingRefresh = inventory;
        BillingManager client = billingClient;
        try {
            client.queryPurchaseAsync(BillingClient.ProductType.SUBS, (result, purchases) ->
                    onInventoryPartLoaded(inventory, fallback, true, result, purchases));
            client.queryPurchaseAsync(BillingClient.ProductType.INAPP, (result, purchases) ->
                    onInventoryPartLoaded(inventory, fallback, false, result, purchases));
        } catch (RuntimeException e) {
            BillingUtils.logError("inventory_query", e);
            notifyRefreshFinished(PurchaseRestoreHelper.Result.UNAVAILABLE);
        }
    }

    /**
     * Stores one query result in its part and hands the snapshot on once both parts are present,
     * in whichever order they arrive.
     */
    public final void onInventoryPartLoaded(InventorySnapshot inventory, InventorySnapshot fallback,
                                            boolean subscriptions, BillingResult result, List<Purchase> purchases) {
        // Results for a snapshot that is no longer the pending one are dropped.
        if (pendingRefresh != inventory) {
            return;
        }
        // Each part of the snapshot is applied only once.
        InventorySnapshot.Part part = subscriptions ? inventory.subscriptions : inventory.oneTime;
        if (part != null) {
            return;
        }
        try {
            part = new InventorySnapshot.Part(result.getResponseCode(), purchases);
            if (subscriptions) {
                inventory.subscriptions = part;
            } else {
                inventory.oneTime = part;
            }
            if (inventory.subscriptions != null && inventory.oneTime != null) {
                onInventoryReceived(inventory, fallback);
            }
        } catch (RuntimeException e) {
            BillingUtils.logError("inventory_apply", e);
            notifyRefreshFinished(PurchaseRestoreHelper.Result.UNAVAILABLE);
        }
    }

}
