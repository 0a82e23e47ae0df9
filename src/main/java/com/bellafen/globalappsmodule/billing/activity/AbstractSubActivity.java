/*
 * Base screen for the subscription paywall. onCreate inflates the layout, applies window insets,
 * creates the BillingPresenter and the subclass's AppHelperHub, and asks the billing helper for
 * details of getProducts as SUBSCRIPTION. It then wires the close, overflow and scroll-more
 * buttons, a section tab strip and a RecyclerView whose FastAdapter rows come from buildItems, and
 * queues a Volley request for helpArticlesUrl. The static bind helpers turn Play Billing pricing
 * phases into the trial, price and note texts of an offer. parseOffers reads getOfferJson and may
 * overwrite the static default offer tags that all instances share; onDestroy stops the help queue
 * and releases the billing helper.
 */
package com.bellafen.globalappsmodule.billing.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityActionHelper;
import unnamed.ActionItemHandler;
import unnamed.AppHelperHub;
import unnamed.BannerFetchCallback;
import unnamed.BillingHelper;
import unnamed.BillingPresenter;
import unnamed.ClickHandler;
import unnamed.ClickListener;
import unnamed.CommonUtils;
import unnamed.DispatchTask;
import unnamed.DocConfig;
import unnamed.DocUtils;
import unnamed.ErrorLogger;
import unnamed.FastScrollerScrollListener;
import unnamed.FileUtils;
import unnamed.HeaderTitleItem;
import unnamed.ItemSelectListener;
import unnamed.MenuItemClickHandler;
import unnamed.OfferConfig;
import unnamed.OfferSelection;
import unnamed.OffsetSmoothScroller;
import unnamed.PlanConfig;
import unnamed.PremiumHomeViewHolderFactory;
import unnamed.PurchaseCallback;
import unnamed.PurchaseOffersConfig;
import unnamed.ScanUtils;
import unnamed.StringBuilderHelper;
import unnamed.TabSelectedListener;
import unnamed.ToastHelper;
import unnamed.UiDelegate;

public abstract class AbstractSubActivity extends ApplyCustomTheme implements PurchaseCallback {

    /** Log tag of the premium screen (AccessibilityActionHelper's help-articles error listener reads it). */
    public static final String TAG = "AbstractSubActivity";

    /**
     * Static and shared by all instances. parseOffers replaces it when the offer JSON carries a
     * non-empty yearly tag, and the new value stays after the activity is gone.
     */
    public static String defaultYearlyOfferTag = "default-yearly-offer-tag";

    /**
     * Replaced the same way by a non-empty quarterly tag in the offer JSON.
     */
    public static String defaultQuarterlyOfferTag = "default-quarterly-offer-tag";

    /**
     * Returns the index of the first HeaderTitleItem whose hint is "details". It returns 0 when no
     * item matches or the scan throws, so a miss looks the same as a match at position 0.
     */
    public static int findDetailsPosition(final AbstractSubActivity activity) {
        try {
            final List items = activity.getItems();
            int i = 0;
            while (i <= items.size()) {
                final IItem item = (IItem) items.get(i);
                if (item instanceof HeaderTitleItem) {
                    final HeaderTitleItem pos = (HeaderTitleItem) item;
                    if (TextUtils.equals(pos.hint, "details")) {
                        return i;
                    }
                }
                i++;
            }
        } catch (final Exception pos) {
        }
        return 0;
    }

    /**
     * Maps ISO 8601 billing periods from Play Billing to localized labels; for example "P3M" gives
     * the three_months string. Any other value, such as "P2W" or null, is returned unchanged.
     */
    public static String getPeriodLabel(final String labelText) {
        if (TextUtils.equals("P1W", labelText)) {
            return ResourceHelper.getString(R.string.one_week);
        }
        if (TextUtils.equals("P1M", labelText)) {
            return ResourceHelper.getString(R.string.one_month);
        }
        if (TextUtils.equals("P3M", labelText)) {
            return ResourceHelper.getString(R.string.three_months);
        }
        if (TextUtils.equals("P6M", labelText)) {
            return ResourceHelper.getString(R.string.six_months);
        }
        if (TextUtils.equals("P12M", labelText)) {
            return ResourceHelper.getString(R.string.twelve_months);
        }
        if (TextUtils.equals("P1Y", labelText)) {
            return ResourceHelper.getString(R.string.one_year);
        }
        return labelText;
    }

    /**
     * Writes the offer's free-trial line. A trial is a first pricing phase priced at 0 micros. If
     * that phase is missing, priced above zero, or reading it throws, the not-available text is
     * shown instead.
     */
    public static void bindTrialText(final TextView textView, final OfferSelection selection, final PlanConfig config) {
        // Stays "0" unless a day or week trial is found; both "0" and an empty string count as no
        // trial below.
        String freeTrialDays = String.valueOf(0);
        String trialText = null;
        try {
            final List<ProductDetails.PricingPhase> pricingList = selection.offer.getPricingPhases().getPricingPhaseList();
            if (pricingList.get(0).getPriceAmountMicros() == 0L) {
                final String trialPeriod = pricingList.get(0).getBillingPeriod();
                if (trialPeriod.endsWith("D")) {
                    // Takes the digits between P and D, so "P7D" gives "7"; a week period such as
                    // "P2W" gives 2 * 7 = 14.
                    freeTrialDays = trialPeriod.substring(trialPeriod.indexOf("P") + 1, trialPeriod.indexOf("D"));
                } else if (trialPeriod.endsWith("W")) {
                    final int weeks = Integer.valueOf(trialPeriod.substring(trialPeriod.indexOf("P") + 1, trialPeriod.indexOf("W")));
                    freeTrialDays = String.valueOf(weeks * 7);
                } else {
                    // Other trial lengths are worded by period; for example "P1M" gives the
                    // one_month label followed by " Free Trial".
                    trialText = getPeriodLabel(trialPeriod) + " Free Trial";
                }
            }
        } catch (final Exception ignored) {
        }
        if (!TextUtils.isEmpty(trialText)) {
            textView.setText(trialText);
        } else if (TextUtils.equals(freeTrialDays, String.valueOf(0)) || TextUtils.isEmpty(freeTrialDays)) {
            textView.setText(ResourceHelper.getString(R.string.free_trial_not_available));
            // An offer-specific OfferConfig decides whether the not-available text stays visible;
            // the plan-wide PlanConfig is consulted only when the selection has no OfferConfig.
            final OfferConfig priceConfig = (OfferConfig) selection.price;
            if (priceConfig != null) {
                if (!priceConfig.show_text_free_trial_not_available) {
                    textView.setVisibility(View.GONE);
                }
            } else if (config != null && !config.trialVisible) {
                textView.setVisibility(View.GONE);
            }
        } else {
            // For example, "14" becomes "14 " followed by the days_free_trial string.
            textView.setText(ToastHelper.toBuilder(freeTrialDays).append(" ").append(ResourceHelper.getString(R.string.days_free_trial)).toString());
        }
    }

    /**
     * Shows the first paid phase as price and period. A phase formatted "$4.99" with period "P1M"
     * gives "$4.99/" plus the one_month label. Free phases are skipped, and an offer with no paid
     * phase clears the text.
     */
    public static void bindPriceText(final TextView priceText, final ProductDetails.SubscriptionOfferDetails offer) {
        String customPriceText = "";
        final List<ProductDetails.PricingPhase> pricingList = offer.getPricingPhases().getPricingPhaseList();
        for (final ProductDetails.PricingPhase pricing : pricingList) {
            if (pricing.getPriceAmountMicros() > 0L) {
                customPriceText = pricing.getFormattedPrice() + "/" + getPeriodLabel(pricing.getBillingPeriod());
                break;
            }
        }
        priceText.setText(customPriceText);
    }

    /**
     * Builds an offer's note bullets in this order: optional description_one, a line for each
     * phase cheaper than the reference price, later full-price phases once such a line exists,
     * then optional description_two. The phase at index 1 supplies the reference price, so the
     * offer needs at least two phases.
     */
    public static void bindDescription(final TextView noteText, final TextView detailsText, final OfferSelection selection) {
        final SpannableStringBuilder headerBuilder = new SpannableStringBuilder();
        if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).description_one)) {
            headerBuilder.append("* ").append(((OfferConfig) selection.price).description_one).append("\n");
        }
        final List<ProductDetails.PricingPhase> pricingList = selection.offer.getPricingPhases().getPricingPhaseList();
        final long originalPrice = pricingList.get(1).getPriceAmountMicros();
        final String formattedPrice = pricingList.get(1).getFormattedPrice();
        // firstSeparator joins a discounted price to its period and defaults to " for ";
        // laterSeparator joins full prices to their period and defaults to nothing.
        String firstSeparator = " for ";
        if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).offer_price_dur_connect_text)) {
            firstSeparator = ((OfferConfig) selection.price).offer_price_dur_connect_text;
        }
        String laterSeparator = "";
        if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).main_price_dur_connect_text)) {
            laterSeparator = ((OfferConfig) selection.price).main_price_dur_connect_text;
        }
        boolean hasNotes = false;
        // With phases priced 1.99 and then 4.99, the reference price is 4.99. The first phase
        // writes "* Pay", 4.99 struck through, " 1.99 for " and its period label. The second is
        // not cheaper but comes after a note, so it writes "* Then 4.99" and its period label.
        for (int i = 0; i < pricingList.size(); i++) {
            final ProductDetails.PricingPhase pricing = pricingList.get(i);
            final long value = pricing.getPriceAmountMicros();
            final String billingPeriod = pricing.getBillingPeriod();
            final String priceText = pricing.getFormattedPrice();
            if (value != 0L) {
                if (value < originalPrice) {
                    if (!hasNotes) {
                        headerBuilder.append("* Pay ");
                    } else {
                        headerBuilder.append("* Then ");
                    }
                    headerBuilder.append(formattedPrice, new StrikethroughSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ").append(priceText).append(firstSeparator).append(getPeriodLabel(billingPeriod));
                    if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).percent_discount_text)) {
                        headerBuilder.append(((OfferConfig) selection.price).percent_discount_text);
                    }
                    headerBuilder.append("\n");
                    hasNotes = true;
                    // description_base appears only in detailsText, and only after a discounted
                    // phase has been found.
                    if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).description_base) && detailsText != null) {
                        detailsText.setText(((OfferConfig) selection.price).description_base);
                        detailsText.setVisibility(View.VISIBLE);
                    }
                } else if (hasNotes) {
                    headerBuilder.append("* Then ").append(priceText).append(laterSeparator).append(getPeriodLabel(billingPeriod));
                    if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).main_price_helper_text)) {
                        headerBuilder.append(((OfferConfig) selection.price).main_price_helper_text);
                    }
                    headerBuilder.append("\n");
                }
            }
        }
        if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).description_two)) {
            headerBuilder.append("* ").append(((OfferConfig) selection.price).description_two).append("\n");
        }
        CommonUtils.trimTrailingNewline(headerBuilder);
        // An offer with no config text and no discounted phase leaves nothing to show, so noteText
        // is hidden.
        if (TextUtils.isEmpty(headerBuilder)) {
            noteText.setVisibility(View.GONE);
        } else {
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(headerBuilder);
        }
    }

    /**
     * Opens the Play Store subscriptions page with ACTION_VIEW. When a sku is given, the link
     * points to that subscription: sku "x" appends "?sku=x&package=" and this app's package name.
     * A failure to start the activity is ignored.
     */
    public static void openSubscriptionSettings(final Context context, final String sku) {
        try {
            String url = "https://play.google.com/store/account/subscriptions";
            if (!TextUtils.isEmpty(sku)) {
                url = url + "?sku=" + sku + "&package=" + context.getPackageName();
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (final Exception ignored) {
        }
    }

    public BillingPresenter billingPresenter;
    public FastAdapter itemsAdapter;
    public ItemAdapter itemsAdapterData;
    public LinearLayoutManager layoutManager;
    public View closeButton;
    public View moreButton;
    public View scrollMoreButton;
    public RecyclerView recyclerView;
    public boolean trialEnabled;
    public ArrayList offers;
    /**
     * Built in onCreate, enabled, with no item click listener and this activity attached.
     */
    public PremiumHomeViewHolderFactory scrollConfig;
    public TabLayout detailsTabLayout;
    /** Set while the user drags the list (FastScrollerScrollListener); the section tabs then follow the list. */
    public boolean isUserScrolling;
    /** The screen's billing helper with its BillingManager in third (see createAdapterHelper). */
    public AppHelperHub adapterHelper;
    public ArrayList productItems;
    /**
     * Must be assigned before onCreate, which builds the help request from it.
     */
    public String helpArticlesUrl;
    public boolean helpLoaded;
    /**
     * Created in onCreate and stopped in onDestroy.
     */
    private RequestQueue helpRequestQueue;

    /** The product ids, offers and purchase state that a concrete premium screen supplies. */
    public abstract ArrayList<String> getSubscriptionIds();

    public abstract String getPurchaseInfo();

    public abstract int getRestoreTitleRes();

    public abstract ProductSKUType getProductSkuType();

    public abstract ArrayList<String> getInAppProductIds();

    public abstract void addOverflowMenuItems(PopupMenu popupMenu);

    public abstract ArrayList<String> getAllProductIds();

    public abstract boolean isProductPurchased();

    public abstract boolean isQuarterlyActive();

    public abstract boolean isYearlyActive();

    public abstract AppHelperHub createAdapterHelper();

    /** Rebuilds the list from buildItems. */
    public void refreshItems() {
        // Does nothing until onCreate has created the item adapter.
        if (itemsAdapterData != null) {
            itemsAdapterData.set(buildItems());
        }
    }

    /**
     * Returns an empty list before onCreate, never null.
     */
    public final List getItems() {
        if (itemsAdapterData == null) {
            return new ArrayList<>();
        }
        return (List) itemsAdapterData.getAdapterItems();
    }

    /**
     * By default gives no rows; the result fills the list in onCreate and again in refreshItems.
     */
    public ArrayList buildItems() {
        return new ArrayList<>();
    }

    public abstract ArrayList buildSections();

    /**
     * Source text for parseOffers; the default "{}" parses to a config with no offer info.
     */
    public String getOfferJson() {
        return "{}";
    }

    /**
     * Never returns null: malformed JSON or a null parse result falls back to an empty
     * PurchaseOffersConfig. Before returning, any non-empty quarterly or yearly tag replaces the
     * matching static default for every instance.
     */
    public final PurchaseOffersConfig parseOffers() {
        final Gson gson = new Gson();
        final String json = getOfferJson();
        PurchaseOffersConfig purchaseOffers;
        try {
            purchaseOffers = (PurchaseOffersConfig) gson.fromJson(json, PurchaseOffersConfig.class);
        } catch (final Throwable ex) {
            purchaseOffers = new PurchaseOffersConfig();
        }
        if (purchaseOffers == null) {
            purchaseOffers = new PurchaseOffersConfig();
        }
        if (purchaseOffers.quarterlyPurchaseInfo != null && !TextUtils.isEmpty(purchaseOffers.quarterlyPurchaseInfo.tag)) {
            AbstractSubActivity.defaultQuarterlyOfferTag = purchaseOffers.quarterlyPurchaseInfo.tag;
        }
        if (purchaseOffers.yearlyPurchaseInfo != null && !TextUtils.isEmpty(purchaseOffers.yearlyPurchaseInfo.tag)) {
            AbstractSubActivity.defaultYearlyOfferTag = purchaseOffers.yearlyPurchaseInfo.tag;
        }
        return purchaseOffers;
    }

    public abstract ArrayList getProducts();

    public abstract boolean isPremiumActive();

    public abstract boolean hasOffers();

    public abstract boolean isTrialAvailable();

    /**
     * Scrolls until position sits at the given offset. Called before onCreate has set
     * layoutManager, it throws, and the error is only logged.
     */
    public final void smoothScrollToPosition(final int position, final int offset) {
        try {
            final LinearSmoothScroller smoothScroller = new OffsetSmoothScroller(this, offset);
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        } catch (final Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public final View getAnchorView() {
        return recyclerView;
    }

    @Override
    public final void refreshUi() {
        // Runs the refresh on the UI thread, whatever thread calls this method.
        runOnUiThread(new DispatchTask(this, 3));
    }

    @Override
    public final void onPurchaseSucceeded() {
        FileUtils.showMessage(this, "Processed Successfully", "Thank you for purchasing the premium service. Your account has been activated.");
    }

    public String source;
    public RecyclerView featuresListView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subs_activity);

        final View topHeaderView = findViewById(R.id.top_header_layout);
        final View tabFrameAnswersView = findViewById(R.id.details_reviews_tab_container);
        final View premiumRecyclerView = findViewById(R.id.features_list_view);
        final View adLayoutView = findViewById(R.id.scroll_more_btn);
        // The header and scroll button get inset margins, the tab strip and list get inset
        // padding, each with its own choice of sides.
        ScanUtils.applyWindowInsetsMargin(topHeaderView, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(tabFrameAnswersView, true, false, true, false);
        ScanUtils.applyWindowInsetsPadding(premiumRecyclerView, true, false, true, true);
        ScanUtils.applyWindowInsetsMargin(adLayoutView, true, false, true, true);

        billingPresenter = new BillingPresenter((PurchaseCallback) this);
        // The subclass helper is created right after the presenter and before any list or button
        // setup.
        adapterHelper = createAdapterHelper();
        recyclerView = featuresListView = findViewById(R.id.features_list_view);
        final PremiumHomeViewHolderFactory config = new PremiumHomeViewHolderFactory();
        config.activity = this;
        scrollConfig = config;
        config.withEnabled(true);
        config.withOnItemClickListener(null);

        // The query's result goes through a BannerFetchCallback built from this presenter, the
        // product list, the type and a UiDelegate on this activity.
        final BillingPresenter presenter = billingPresenter;
        final ArrayList products = getProducts();
        final ProductSKUType type = ProductSKUType.SUBSCRIPTION;
        final UiDelegate callback = new UiDelegate(this, 5);
        ((BillingHelper) presenter.billingHelper).queryProducts(products, type, new BannerFetchCallback(presenter, products, callback, type));

        closeButton = findViewById(R.id.close_btn);
        moreButton = findViewById(R.id.premium_more);
        scrollMoreButton = findViewById(R.id.scroll_more_btn);

        // A failure while building the overflow menu or wiring the close button is logged with a
        // message built from the exception. DocUtils.config is created on first use, and setup
        // carries on.
        try {
            final ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
            final PopupMenu menu = new PopupMenu(contextWrapper, moreButton);
            // The overflow menu holds one entry, id 101, for managing the subscription.
            menu.getMenu().add(0, 101, 0, ResourceHelper.getString(R.string.manage_subscription));
            menu.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            moreButton.setOnClickListener(new ClickHandler(menu, 4));

            closeButton.setOnClickListener(new ClickListener(this, 0));
        } catch (final Exception ex) {
            final String message = StringBuilderHelper.appendExceptionMessage(ex, new StringBuilder("AbstractSubActivity menu issue"));
            if (DocUtils.config == null) {
                DocUtils.config = new DocConfig();
            }
            DocUtils.config.onName(message);
            ErrorLogger.log(ex);
        }

        scrollMoreButton.setOnClickListener(new ClickListener(this, 1));

        detailsTabLayout = findViewById(R.id.details_reviews_tab);
        detailsTabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

        featuresListView.addOnScrollListener(new FastScrollerScrollListener(this, 0));

        // layoutManager must exist before smoothScrollToPosition can work. The adapter is filled
        // once here; later changes go through refreshItems.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        itemsAdapterData = new ItemAdapter();
        itemsAdapter = FastAdapter.with(itemsAdapterData);
        featuresListView.setAdapter(itemsAdapter);
        featuresListView.setLayoutManager(layoutManager);
        itemsAdapterData.set(buildItems());
        itemsAdapter.withOnClickListener(new ItemSelectListener(this));
        itemsAdapter.withEventHook(new ActionItemHandler(this, 0));

        // Success responses go to an ItemSelectListener and errors to AccessibilityActionHelper.
        // Failures while building or queuing the request are only logged, so the screen still
        // opens.
        try {
            helpRequestQueue = Volley.newRequestQueue(this);
            helpRequestQueue.add(new JsonObjectRequest(helpArticlesUrl, null, new ItemSelectListener(this), new AccessibilityActionHelper(this)));
        } catch (final Exception ex2) {
            ErrorLogger.log(ex2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the queue drops pending help responses. The billing helper is released only
        // when both the presenter and its helper exist.
        if (helpRequestQueue != null) {
            helpRequestQueue.stop();
        }
        if (billingPresenter != null && ((BillingHelper) billingPresenter.billingHelper) != null) {
            ((BillingHelper) billingPresenter.billingHelper).release();
        }
    }
}
