/*
 * Premium purchase screen on top of AbstractSubActivity: it names the product IDs the store is
 * queried for, builds the list rows and configures the billing helper. refreshPurchaseState copies
 * each product's active flag into the adapter helper's entries and hands the billing manager a
 * copy of the current active purchases before redrawing. It runs on start, on billing responses
 * and on entitlement events that arrive while the screen is started. createAdapterHelper sets up
 * the BillingManager that refreshPurchaseState later reads back from adapterHelper.third. A
 * restore shows a blocking dialog and queues a RestoreWaiter on the shared entitlement manager
 * before asking it to refresh.
 */
package com.cv.docscanner.proApp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BillingUtils;
import unnamed.EntitlementProvider;
import unnamed.EntitlementUpdatedEvent;
import unnamed.HeaderTitleItem;
import unnamed.InAppPurchaseView;
import unnamed.NotificationHandler;
import unnamed.PremiumItemHandler;
import unnamed.FeatureItem;
import unnamed.PremiumScreenCallback;
import unnamed.RestoreMenuClickListener;
import unnamed.PremiumFeatures;
import unnamed.RestoreWaiter;
import unnamed.FeatureInfo;
import unnamed.AppHelperHub;
import unnamed.BillingManager;
import unnamed.DocScannerConfig;
import unnamed.ReviewItem;
import unnamed.SubscriptionStatus;

/**
 * Premium screen showing one one-time product and two subscriptions, the feature list and user
 * reviews from remote config. Purchase flags are refreshed on start and on each
 * EntitlementUpdatedEvent.
 */
public class InAppActivity extends AbstractSubActivity implements InAppPurchaseView {
    private static final String TAG_REVIEW = "review";
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Store ID of the one-time purchase; its owned state comes from a preference flag stored under
     * this same ID.
     */
    private static final String productID = "com.cv.proversion";

    /**
     * Store IDs of the two subscriptions; each row's active flag comes from SubscriptionStatus for
     * that ID.
     */
    private static final String quaterlyPremiumID = "com.cv.docscanner.quarterly_11_11_20";
    private static final String yearlyPremiumID = "com.cv.docscanner.yearly_11_11_20";

    /**
     * Stops a second restore from starting while one runs; it is set only after the progress
     * dialog has been shown.
     */
    public boolean restoreInProgress;

    /**
     * Runs before onCreate, so preferences are read through the application-wide ModuleAppConfig
     * instance; the help URL is the configured root plus a fixed help-center API path.
     */
    public InAppActivity() {
        productItems = new ArrayList<>();
        // The help center's root is the setting HELP_SERVER_URL (the help center's own by default).
        helpArticlesUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HELP_SERVER_URL", "https://support.example/") + "api/v2/help_center/en-us/sections/4407763974029-Doc-Scanner/articles.json";
        helpLoaded = false;
    }

    @Override
    public final ArrayList<String> getSubscriptionIds() {
        // Quarterly first, then yearly; getProducts returns this same list.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(quaterlyPremiumID);
        strings.add(yearlyPremiumID);
        return strings;
    }

    @Override
    public final String getPurchaseInfo() {
        return RemoteConfigAccess.getConfigValue("ANDROID_PREMIUM_SCREEN_PURCHASE_INFO");
    }

    @Override
    public final int getRestoreTitleRes() {
        return R.string.premium_restore_purchases;
    }

    @Override
    public final ProductSKUType getProductSkuType() {
        // The products this screen lists are the subscriptions of getSubscriptionIds.
        return ProductSKUType.SUBSCRIPTION;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop limits entitlement events to while the
        // screen is started; the refresh right after picks up changes made while it was stopped.
        EventBus.getDefault().register(this);
        refreshPurchaseState();
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    public final void refreshPurchaseState() {
        // Entries are created on demand, so each of the three products has a row entry even before
        // the first refresh.
        adapterHelper.getOrCreateEntry(quaterlyPremiumID).active = SubscriptionStatus.isActive(quaterlyPremiumID);
        adapterHelper.getOrCreateEntry(yearlyPremiumID).active = SubscriptionStatus.isActive(yearlyPremiumID);
        adapterHelper.getOrCreateEntry(productID).active = isProductPurchased();
        // The cast holds because createAdapterHelper built the helper around a BillingManager in
        // third.
        BillingManager billingManager = (BillingManager) adapterHelper.third;
        List purchases = EntitlementProvider.manager.activePurchases;
        // A new list is made, so later changes to the manager's activePurchases do not reach the
        // billing manager until the next refresh.
        billingManager.purchases = new ArrayList<>(purchases);
        refreshItems();
    }

    /** The billing client answered a product query: the purchase flags and the list are re-read. */
    @Override
    public final void onBillingResponse() {
        refreshPurchaseState();
    }

    /**
     * Delivered on the main thread, so refreshPurchaseState runs on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseStateChanged(EntitlementUpdatedEvent event) {
        refreshPurchaseState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DocScannerConfig) RemoteConfigAccess.lazyConfig.getValue()).addListener(new PremiumScreenCallback(this, 1));
        new NotificationHandler(21, this, getIntent()).show();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume asks the shared entitlement manager for a refresh, tagged with this screen
        // as the source.
        EntitlementProvider.manager.refresh("premium_screen", true);
    }

    @Override
    public final ArrayList<String> getInAppProductIds() {
        ArrayList<String> skuIdList = new ArrayList<>();
        skuIdList.add(productID);
        return skuIdList;
    }

    @Override
    public final ArrayList<Object> buildItems() {
        // Rows come out in a fixed order: the product scroll block, the Details header, ten
        // feature rows, the reviews header and then the parsed reviews.
        ArrayList<Object> recyclerViewItems = new ArrayList<>();

        /**
         * Product list
         */
        ArrayList<Object> productItems = new ArrayList<>();
        productItems.add(scrollConfig);

        recyclerViewItems.addAll(productItems);

        /**
         * Add details section
         */
        recyclerViewItems.add(new HeaderTitleItem("Details", null, "details"));

        /**
         * Add details
         */

        ArrayList<FeatureInfo> details = new ArrayList<>();
        details.add(PremiumFeatures.createItem("Unlimited Scan", "Scan document with no limitations", R.drawable.ic_premium_svg));
        details.add(PremiumFeatures.createItem("Remove Ads", "Annoyed with ads? Get rid of ads and enjoy seamless experience", R.drawable.ic_ads_svg));
        details.add(PremiumFeatures.createItem("Save to Cloud", "Google Drive, Dropbox and more cloud storage support to upload documents online", R.drawable.ic_cloud_storage_svg));
        details.add(PremiumFeatures.createItem("Original Signature on Documents", "Attach your signed signature on the document", R.drawable.ic_signature_svg));
        details.add(PremiumFeatures.createItem("Set password in PDF", "You can set password for your PDF files", R.drawable.ic_password_lock_svg));
        details.add(PremiumFeatures.createItem("Image to Text", "Do OCR of scanned document and export as text file and search document by text", R.drawable.ic_ocr_svg));
        details.add(PremiumFeatures.createItem("Advance Compression", "Compress documents as per your need", R.drawable.ic_compress_file_svg));
        details.add(PremiumFeatures.createItem("Premium Themes", "Custom themes that help you personalize your application", R.drawable.ic_color_scheme_svg));
        details.add(PremiumFeatures.createItem("VIP Support", "Enable Premium support for quick fixes to problems and specific issues", R.drawable.ic_customer_support_svg));
        details.add(PremiumFeatures.createItem("Feature Request", "Request for a feature that you would like to see in the app " +
                "(After analyzing we will make changes in the app)", R.drawable.ic_new_feature_request_svg));

        // Each FeatureInfo gets its own FeatureItem row, in the order the list above was filled.
        for (FeatureInfo pro_features : details) {
            FeatureItem featureItem = new FeatureItem();
            featureItem.feature = pro_features;
            recyclerViewItems.add(featureItem);
        }

        /**
         * Add Reviews From User
         */
        ArrayList<Object> arrayListReviews = new ArrayList<>();
        arrayListReviews.add(new HeaderTitleItem(ResourceHelper.getString(com.bellafen.globalappsmodule.R.string.reviews), ResourceHelper.getString(com.bellafen.globalappsmodule.R.string.source_reviews), TAG_REVIEW));
        ArrayList<ReviewItem> myReviews = new ArrayList<>();
        // Reviews come from the users_review array of the DS_APP_CONFIGS JSON. Name, photo and
        // review are required, since getString throws when one is missing, while date falls back
        // to an empty string. Any exception stops parsing but keeps the reviews already read: with
        // three entries where the second lacks photo, only the first is shown. An empty or absent
        // config leaves only the reviews header.
        try {
            String appConfigs = RemoteConfigAccess.getConfigValue("DS_APP_CONFIGS");
            if (!TextUtils.isEmpty(appConfigs)) {
                JSONArray reviews = new JSONObject(appConfigs).optJSONArray("users_review");
                if (reviews != null) {
                    for (int i = 0; i < reviews.length(); i++) {
                        JSONObject reviewJson = reviews.getJSONObject(i);
                        String name = reviewJson.getString("name");
                        String date = reviewJson.optString("date");
                        String photo = reviewJson.getString("photo");
                        String review = reviewJson.getString("review");
                        ReviewItem reviewItem = new ReviewItem();
                        reviewItem.name = name;
                        reviewItem.date = date;
                        reviewItem.review = review;
                        reviewItem.photo = photo;
                        myReviews.add(reviewItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrayListReviews.addAll(myReviews);

        recyclerViewItems.addAll(arrayListReviews);

        return recyclerViewItems;
    }

    @Override
    public final void addOverflowMenuItems(PopupMenu popupMenu) {
        popupMenu.getMenu().add(R.string.premium_restore_purchases).setOnMenuItemClickListener(new RestoreMenuClickListener(this));
    }

    public final void restorePurchases() {
        // A dialog cannot be shown on a finishing or destroyed activity, and a running restore
        // already has its own dialog and waiter.
        if (restoreInProgress || isFinishing() || isDestroyed()) {
            return;
        }

        Dialog progressDialog;
        // If the dialog cannot be shown, the error is logged and no restore starts;
        // restoreInProgress stays false, so the user can try again.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.premium_restore_checking);
            // Not cancelable, so the dialog stays up until the code closes it.
            builder.setCancelable(false);
            progressDialog = builder.show();
        } catch (RuntimeException e) {
            BillingUtils.logError("restore_dialog", e);
            return;
        }

        restoreInProgress = true;

        BillingEntitlementManager purchaseStateManager = EntitlementProvider.manager;
        // The waiter holds this activity and the dialog and is queued before refresh is called; a
        // refresh already pending is recorded by the event logged just below.
        purchaseStateManager.restoreWaiters.add(new RestoreWaiter(1, this, progressDialog));
        if (purchaseStateManager.pendingRefresh != null) {
            BillingUtils.logEvent("manual_restore_joined_active_refresh");
        }
        purchaseStateManager.refresh("manual_restore", true);
    }

    @Override
    public final ArrayList<String> getAllProductIds() {
        // Subscriptions first, then the one-time product; together these are the IDs from
        // getSubscriptionIds and getInAppProductIds.
        ArrayList<String> allProducts = new ArrayList<>();
        allProducts.add(quaterlyPremiumID);
        allProducts.add(yearlyPremiumID);
        allProducts.add(productID);

        return allProducts;
    }

    @Override
    public final boolean isProductPurchased() {
        // The one-time product is read from stored entitlements, not from the subscription status.
        return ModuleAppConfig.instance.getPreferenceHelper().getBoolean(productID);
    }

    @Override
    public final boolean isQuarterlyActive() {
        return SubscriptionStatus.isActive(quaterlyPremiumID);
    }

    @Override
    public final boolean isYearlyActive() {
        return SubscriptionStatus.isActive(yearlyPremiumID);
    }

    /** The list rows are the ones buildItems makes. */
    @Override
    public final ArrayList buildSections() {
        return buildItems();
    }

    /** The products whose details the screen asks the store for: the two subscriptions. */
    @Override
    public final ArrayList getProducts() {
        return getSubscriptionIds();
    }

    @Override
    public final boolean isPremiumActive() {
        // Decided by SubscriptionStatus.hasPaidFeatures as a whole, not by checking this screen's
        // product IDs one by one.
        return SubscriptionStatus.hasPaidFeatures();
    }

    @Override
    public final boolean hasOffers() {
        // A null offer list and an empty one both count as no offers.
        return offers != null && !offers.isEmpty();
    }

    @Override
    public final boolean isTrialAvailable() {
        return trialEnabled;
    }

    @Override
    public final AppHelperHub createAdapterHelper() {
        // The BillingManager in third is enabled and gets a PremiumItemHandler as its subscription
        // support and a PremiumScreenCallback as its fallback runnable; refreshPurchaseState later
        // casts third back to BillingManager.
        AppHelperHub helper = new AppHelperHub((InAppPurchaseView) this);
        BillingManager billingManager = (BillingManager) helper.third;
        billingManager.enabled = true;
        PremiumItemHandler itemHandler = new PremiumItemHandler();
        PremiumScreenCallback callback = new PremiumScreenCallback(this, 0);
        billingManager.subscriptionSupport = itemHandler;
        billingManager.fallbackRunnable = callback;
        return helper;
    }

}
