/*
 * Base screen for in-app purchase pages. onCreate inflates the layout and creates a
 * BillingPresenter that gets this activity as its PurchaseCallback. It then links a tab strip to a
 * ViewPager fed by the subclass's adapter, so each follows the other, and runs the subclass hooks
 * setupViews and completeSetup in that order. Activity results are passed on to every attached
 * fragment, and onDestroy releases the billing helper that the presenter holds.
 */
package com.bellafen.globalappsmodule.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;


import unnamed.BillingHelper;
import unnamed.BillingPresenter;
import unnamed.ClickHandler;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.PurchaseCallback;
import unnamed.ThemeColors;

public abstract class AbstractInAppActivity extends ApplyCustomTheme implements PurchaseCallback {

    public abstract PagerAdapter createAdapter();

    /** Subclass hooks run at the end of onCreate: build the pages' views, then finish the screen's setup. */
    public abstract void setupViews();

    public abstract void completeSetup();

    public BillingPresenter billingPresenter;
    public ViewPager viewPager;

    public TabLayout tabLayout;
    /**
     * Page shown when the launching intent carries no usable CURRENT_PAGE_POS.
     */
    public static final int initialPosition = 0;

    @Override
    public final View getAnchorView() {
        return viewPager;
    }

    @Override
    public final void refreshUi() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        }
    }

    @Override
    public final void onPurchaseSucceeded() {
        FileUtils.showMessage(this, "Processed Successfully", "Thank you for purchasing the premium service. Your account has been activated.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment attached at this moment receives each result, whatever its request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_activity);
        // The presenter's billingHelper created here is the one onDestroy releases.
        billingPresenter = new BillingPresenter((PurchaseCallback) this);

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.secondaryColor);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Puts a badge on the second tab. getTabAt returns null when the layout has fewer than two
        // tabs; the resulting exception is only logged, so setup continues.
        try {
            BadgeDrawable badge = tabLayout.getTabAt(1).getOrCreateBadge();
            badge.setVisible(true);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        viewPager = findViewById(R.id.in_app_pager);
        viewPager.setAdapter(createAdapter());

        // Only positions 0 and 1 pass. Any value of 2 or more falls back to 0, so 5 becomes 0,
        // while a negative value is passed on unchanged.
        int pos = getIntent().getIntExtra("CURRENT_PAGE_POS", initialPosition);
        if (pos > 1) {
            pos = initialPosition;
        }
        viewPager.setCurrentItem(pos);

        // These two listeners keep tabs and pages in step both ways: swiping moves the tab
        // indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        findViewById(R.id.restore_purchase).setOnClickListener(new ClickHandler(this, 3));

        setupViews();
        completeSetup();
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The helper may be null, so release is guarded; billingPresenter is set in onCreate.
        BillingHelper helper = (BillingHelper) billingPresenter.billingHelper;
        if (helper != null) {
            helper.release();
        }
    }
}
