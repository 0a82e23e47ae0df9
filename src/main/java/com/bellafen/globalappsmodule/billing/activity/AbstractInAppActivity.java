package com.bellafen.globalappsmodule.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.List;

import unnamed.BillingHelper;
import unnamed.BillingPresenter;
import unnamed.BoxAppKeys;
import unnamed.ClickHandler;
import unnamed.DialogHelper;
import unnamed.InAppPagerAdapter;
import unnamed.PurchaseCallback;
import unnamed.TabBadge;
import unnamed.TabBadgeState;
import unnamed.TabPageChangeListener;
import unnamed.TabSelectedListener;
import unnamed.TabUtils;
import unnamed.ThemeColors;

/**
 * Tabbed purchase screen: a ViewPager of pages kept in step with a TabLayout. Subclasses supply
 * only the pager adapter.
 */
public abstract class AbstractInAppActivity extends ApplyCustomTheme implements PurchaseCallback {

    public abstract InAppPagerAdapter createAdapter();

    public BillingPresenter billingPresenter;
    public ViewPager viewPager;

    public TabLayout tabLayout;
    public static final int initialPosition = 0;

    @Override
    public final View getAnchorView() {
        return viewPager;
    }

    @Override
    public final void refreshUi() {
        for (Fragment f : (List<Fragment>) getSupportFragmentManager().c.f()) {
        }
    }

    @Override
    public final void onPurchaseSucceeded() {
        DialogHelper.showDialog(this, "Processed Successfully", "Thank you for purchasing the premium service. Your account has been activated.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to all attached fragments, so each one sees results of flows
        // started through this activity.
        for (Fragment f : (List<Fragment>) getSupportFragmentManager().c.f()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_activity);
        billingPresenter = new BillingPresenter((PurchaseCallback) this);

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.secondaryColor);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Turns on the badge and its label for the second tab. A failure here is only logged, so
        // the rest of the screen still builds.
        try {
            TabBadge badge = TabUtils.getBadge(tabLayout.h(1).g);
            TabBadgeState state = badge.state;
            Boolean visible = Boolean.TRUE;
            state.labelStyle.visible = visible;
            state.badgeStyle.visible = visible;
            badge.setVisible(visible, false);
        } catch (Exception e) {
            BoxAppKeys.logException(e);
        }

        viewPager = findViewById(R.id.in_app_pager);
        viewPager.setAdapter(createAdapter());

        // Only page indexes up to 1 are honoured. Any larger value falls back to the first page.
        int pos = getIntent().getIntExtra("CURRENT_PAGE_POS", initialPosition);
        if (pos > 1) {
            pos = initialPosition;
        }
        viewPager.w(pos);

        // Listeners are wired both ways, so swiping moves the tab indicator and tapping a tab
        // moves the pager.
        viewPager.b(new TabPageChangeListener(tabLayout));
        tabLayout.a(new TabSelectedListener(this, 0));

        findViewById(R.id.restore_purchase).setOnClickListener(new ClickHandler(this, 3));

        setupViews();
        completeSetup();
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing helper may be null, so it is released only when present.
        BillingHelper helper = (BillingHelper) billingPresenter.billingHelper;
        if (helper != null) {
            helper.release();
        }
    }
}
