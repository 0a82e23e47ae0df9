/*
 * Builds a donation screen that lists one card per product id supplied by the subclass, colours
 * each card by its position and then asks the billing helper for in-app product details for the
 * same ids. Per-product state is kept in detailsCache: getDonateItem creates an entry the first
 * time an id is seen, and every later call with that id returns the same object the card holds.
 * refreshList posts a list update to the UI thread and closes any progress dialog opened by
 * showLoading. onDestroy releases the billing helper created in onCreate.
 */
package com.bellafen.globalappsmodule.donate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BillingHelper;
import unnamed.ClickHandler;
import unnamed.DispatchTask;
import unnamed.DonationItem;
import unnamed.DialogCallback2;
import unnamed.LockedSet;
import unnamed.ScanUtils;
import unnamed.SubscriptionState;
import unnamed.UiDelegate;

/**
 * this class is the default donation page
 *
 */
public abstract class AbstractDonateActivity extends ApplyCustomTheme {


    public static final int DEFAULT_INDEX = 0;

    /**
     * Keyed by product id and filled lazily by getDonateItem, which synchronizes on the activity
     * while it reads or fills the map.
     */
    public HashMap<String, SubscriptionState> detailsCache;
    public FastItemAdapter adapter;

    public AbstractDonateActivity() {
        // The map has to exist before onCreate runs, because onCreate reads it through
        // getDonateItem for each product id.
        detailsCache = new HashMap<>();
    }

    /***
     * Returns the cached subscription state of a product, creating it on first use.
     * @param productId the product id
     * @return the donate item details
     */
    public final synchronized SubscriptionState getDonateItem(String productId) {
        // Both branches return the stored value, so two calls with "tier1" yield one shared
        // SubscriptionState. HashMap accepts a null key, so a null id also gets an entry of its
        // own.
        if (detailsCache.containsKey(productId)) {
            return detailsCache.get(productId);
        } else {
            detailsCache.put(productId, new SubscriptionState(productId));
            return detailsCache.get(productId);
        }
    }

    /**
     * return a list of ids that are displayed in this page
     * @return list of ids that are displayed in this page
     */
    public abstract ArrayList getProductIds();

    public Toolbar toolbar;

    public BillingHelper billingManager;

    /**
     * The update task is posted first. If a dialog from showLoading is still open, its dismissal
     * is posted as well, and the field is cleared so a later refresh does not try to close it
     * again.
     */
    public final void refreshList() {
        runOnUiThread(new DispatchTask(this, 1));
        if (loadingDialog != null) {
            // The method reference binds the dialog object at this point, so clearing the field on
            // the next line does not affect the posted dismissal.
            runOnUiThread(loadingDialog::dismiss);
            loadingDialog = null;
        }
    }

    /** Progress shown while an already-owned donation is consumed; the next refreshList closes it. */
    public unnamed.ProgressDialogHelper loadingDialog;

    /**
     * The dialog stays on screen until the next refreshList closes it.
     */
    public final void showLoading() {
        loadingDialog = new unnamed.ProgressDialogHelper(this);
        loadingDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme base class sets the theme before its own super.onCreate, so the layout
        // inflated below already uses it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_donate);

        View appBarLayout = this.findViewById(R.id.app_bar_layout);
        View headerLayout = this.findViewById(R.id.header_layout);

        View recyclerContainer = this.findViewById(R.id.donate_item_recycler_view);
        // Each bar and container pads itself with the system-bar insets, because the base activity
        // turns off decor fitting and draws edge to edge.
        ScanUtils.applyWindowInsetsPadding(appBarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(headerLayout, true, false, true, false);
        ScanUtils.applyWindowInsetsPadding(recyclerContainer, true, false, true, true);

        this.billingManager = new BillingHelper(this, new UiDelegate(this, 4));


        this.toolbar = this.findViewById(R.id.toolbar);
        // The title is blanked before setSupportActionBar and then set to the localized header.
        this.toolbar.setTitle("");
        this.setSupportActionBar(this.toolbar);
        String header = ResourceHelper.getString(R.string.support_development);
        if (this.toolbar != null) {
            this.toolbar.setTitle(header);
        }

        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar here.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new ClickHandler(this, 1));
        RecyclerView recyclerView = this.findViewById(R.id.donate_item_recycler_view);
        this.adapter = new FastItemAdapter();
        ArrayList productIds = this.getProductIds();
        int index = 0;

        // The raw list is cast unchecked, so an element that is not a String throws
        // ClassCastException here. index follows the card position: the third id gets index 2 and
        // therefore purple_500.
        for (String id : (ArrayList<String>) productIds) {
            FastItemAdapter itemAdapter = this.adapter;
            SubscriptionState donationItem = this.getDonateItem(id);
            int color = this.getTierColor(index);
            DonationItem item = new DonationItem();
            item.subscription = donationItem;
            item.amount = color; // DonationItem.amount is the card colour (MultiTypeViewHolder2 binds it as the background)
            itemAdapter.add(item);
            index++;
        }

        this.adapter.withOnClickListener(new DialogCallback2((Object) this, 1));
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(this.adapter);
        // The first refresh is posted before product details are requested. getProductIds is
        // called a second time for the query, so it has to return the same ids both times,
        // otherwise the queried products and the cards differ.
        this.refreshList();
        this.billingManager.queryProducts(this.getProductIds(), ProductSKUType.INAPP, new LockedSet(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingHelper billingManager = this.billingManager;

        // The null check covers a destroy that happens before onCreate assigned the helper.
        if (billingManager != null) {
            billingManager.release();
        }

    }

    /**
     * Maps positions 0 to 7 onto eight colours. Any other index, including 8 and above or a
     * negative one, falls back to blue_grey_500, so the ninth card (index 8) matches the first.
     */
    private int getTierColor(int index) {
        switch(index) {
            case 0:
                return ResourceHelper.getColor(R.color.blue_grey_500);
            case 1:
                return ResourceHelper.getColor(R.color.red_500);
            case 2:
                return ResourceHelper.getColor(R.color.purple_500);
            case 3:
                return ResourceHelper.getColor(R.color.blue_600);
            case 4:
                return ResourceHelper.getColor(R.color.green_600);
            case 5:
                return ResourceHelper.getColor(R.color.teal_500);
            case 6:
                return ResourceHelper.getColor(R.color.amber_500);
            case 7:
                return ResourceHelper.getColor(R.color.pink_600);
            default:
                return ResourceHelper.getColor(R.color.blue_grey_500);
        }
    }

}
