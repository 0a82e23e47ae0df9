/*
 * Hosts three pages in a ViewPager2 that is linked to a TabLayout, and each tab shows a custom
 * view with an icon and a label. onCreate must run its steps in order: it looks up the views,
 * creates the pager adapter and sets it, fills the icon lists, and only then builds the tabs,
 * because building them reads those lists by position. Selecting a page clears and refills that
 * page's list through the fragments held by the pager adapter. The tab listener switches each tab
 * between active and idle colours. A back press returns to the first tab before the system's
 * default back handling is allowed to run.
 */
package com.cv.bellafen.qrgenratorpro.main_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.StringRes;
import androidx.appcompat.view.ActionMode;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;

import unnamed.PageChangeListener;
import unnamed.ThemeColors;

public class QRMainActivity extends BaseActivity {
    /**
     * Label resource for each tab position. setTabListener indexes this array by tab index, so it
     * needs one entry for every tab the adapter creates.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2,
            R.string.tab_text_3
    };
    /**
     * The field has the same name as its type. In expressions such as
     * QRMainPagerAdapter.homeFragment, the name resolves to this field, not to the class.
     */
    QRMainPagerAdapter QRMainPagerAdapter;
    /**
     * Idle-state icons, indexed by tab position and filled by setTabIcon.
     */
    ArrayList<Drawable> tabIcons;
    /**
     * Selected-state icons, in the same order as tabIcons.
     */
    ArrayList<Drawable> tabIconsActive;
    Activity activity;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    /**
     * Kept as a field so dispatchSystemBackPress can switch it off and then on again.
     */
    private OnBackPressedCallback backPressedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initOnBackPressedCallback();
        applyQRMainInsets();
        // inIds must run before setViewPagerInAdapter, which needs viewPager and the adapter.
        // setTabIcon must run before setTabListener, which reads both icon lists by index.
        inIds();
        setViewPagerInAdapter();
        setTabIcon();
        setTabListener();
    }

    /**
     * Runs only when the activity handles a configuration change itself instead of being
     * recreated. It reapplies the insets and rebuilds the home and templates lists from scratch,
     * skipping any fragment whose adapter is still null.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyQRMainInsets();
        if (QRMainPagerAdapter.templatesFragment.fastItemAdapter != null) {
            QRMainPagerAdapter.templatesFragment.fastItemAdapter.clear();
            QRMainPagerAdapter.templatesFragment.setTemplateAdapter();
        }
        if (QRMainPagerAdapter.homeFragment.fastItemAdapter != null) {
            QRMainPagerAdapter.homeFragment.fastItemAdapter.clear();
            QRMainPagerAdapter.homeFragment.setTemplatesAdapter();
        }
    }

    /**
     * Called from both onCreate and onConfigurationChanged so the tab bar's system-bar margins
     * follow the current configuration.
     */
    private void applyQRMainInsets() {
        applySystemBarInsetMargin(
                findViewById(R.id.tabs),
                true,
                false,
                true,
                true
        );
    }

    private void initOnBackPressedCallback() {
        // The guard stops the callback from being registered twice. Registering with this activity
        // as the owner ties the callback to the activity's lifecycle.
        if (backPressedCallback != null) {
            return;
        }

        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void dispatchSystemBackPress() {
        // Disable our callback so the dispatcher falls through to the default behaviour
        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(false);
        }

        // If the callback were still enabled, onBackPressed would call it again and loop back
        // here. The finally block re-enables it even if the default handling throws.
        try {
            getOnBackPressedDispatcher().onBackPressed();
        } finally {
            if (backPressedCallback != null) {
                backPressedCallback.setEnabled(true);
            }
        }
    }


    private void inIds() {
        activity = this;
        tabIcons = new ArrayList<>();
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        tabIconsActive = new ArrayList<>();
        // The adapter is created here but is only set on the pager in setViewPagerInAdapter.
        QRMainPagerAdapter = new QRMainPagerAdapter(this);
    }

    private void setViewPagerInAdapter() {
        viewPager.setAdapter(QRMainPagerAdapter);
        // Each page selection rebuilds that page's list. Clearing first keeps items from doubling
        // when the fragment refills its adapter. A null adapter means the fragment has not built
        // its list yet, so that page is skipped.
        viewPager.registerOnPageChangeCallback(new PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                FastItemAdapter adapter;
                switch (position) {
                    case 0:
                        adapter = QRMainPagerAdapter.homeFragment.fastItemAdapter;
                        if (adapter != null) {
                            adapter.clear();
                            QRMainPagerAdapter.homeFragment.setTemplatesAdapter();
                        }
                        break;
                    case 1:
                        adapter = QRMainPagerAdapter.templatesFragment.fastItemAdapter;
                        if (adapter != null) {
                            adapter.clear();
                            QRMainPagerAdapter.templatesFragment.setTemplateAdapter();
                        }
                        break;
                    case 2:
                        adapter = QRMainPagerAdapter.historyItem.fastItemAdapter;
                        if (adapter != null) {
                            adapter.clear();
                            // After refilling, the history page also updates its empty-state view,
                            // since the list may now be empty.
                            QRMainPagerAdapter.historyItem.addQRListInAdapter();
                            QRMainPagerAdapter.historyItem.hideAndShowEmptyView();
                        }
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Both lists must hold exactly one drawable per tab, in tab order. A missing entry makes
     * get(tab.getPosition()) throw.
     */
    private void setTabIcon() {
        // The order of adds is the tab order: the entry at index 0 is the icon for tab 0, and so
        // on, matching TAB_TITLES.
        tabIcons.add(QRUtils.getIcons(activity, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon2.cmd_home));
        tabIcons.add(QRUtils.getIcons(activity, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon3.cmd_palette_swatch));
        tabIcons.add(QRUtils.getIcons(activity, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon2.cmd_history));

        // The same three glyphs, tinted with secondaryColor, for the selected tab.
        tabIconsActive.add(QRUtils.getIcons(activity, ThemeColors.secondaryColor, CommunityMaterial.Icon2.cmd_home));
        tabIconsActive.add(QRUtils.getIcons(activity, ThemeColors.secondaryColor, CommunityMaterial.Icon3.cmd_palette_swatch));
        tabIconsActive.add(QRUtils.getIcons(activity, ThemeColors.secondaryColor, CommunityMaterial.Icon2.cmd_history));
    }

    private void handleBackPressed() {
        // Example: on tab 2, back jumps to tab 0. A second back press on tab 0 then reaches
        // dispatchSystemBackPress.
        if (tabLayout.getSelectedTabPosition() != 0) {
            // Navigate to the first tab (home tab) instead of finishing the activity.
            viewPager.setCurrentItem(0, true);
            return;
        }
        dispatchSystemBackPress();
    }

    private void setTabListener() {
        // The empty configuration block gives tabs no text or icon, because each tab receives a
        // custom view below. attach creates one tab per adapter page and requires the adapter to
        // be set on the pager already.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {})
                .attach();

        // Relies on getTabCount() being at most 3, the length of TAB_TITLES and of both icon
        // lists. A fourth tab would index past their ends.
        for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); tabIndex++) {

            @SuppressLint("InflateParams")
            View customView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nav_tab, null);
            TextView label = customView.findViewById(R.id.nav_label);
            ImageView icon = customView.findViewById(R.id.nav_icon);

            label.setText(getResources().getString(TAB_TITLES[tabIndex]));

            // The pager starts on page 0, so tab 0 is drawn active and the others idle before any
            // selection event fires.
            if (tabIndex == 0) {
                label.setTextColor(ThemeColors.secondaryColor);
                icon.setImageDrawable(tabIconsActive.get(tabIndex));
            } else {
                label.setTextColor(ThemeColors.iconPrimaryColor);
                icon.setImageDrawable(tabIcons.get(tabIndex));
            }

            Tab tab = tabLayout.getTabAt(tabIndex);
            tab.setCustomView(customView);
        }

        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Switching tabs finishes any open action mode held by the history page, so its
                // selection mode does not carry over to another tab.
                final ActionMode actionMode = QRMainPagerAdapter.historyItem.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                View tabView = tab.getCustomView();
                // Null only for a tab without a custom view; every tab built above has one.
                if (tabView != null) {
                    TextView label = tabView.findViewById(R.id.nav_label);
                    ImageView icon = tabView.findViewById(R.id.nav_icon);

                    label.setTextColor(ThemeColors.secondaryColor);
                    icon.setImageDrawable(tabIconsActive.get(tab.getPosition()));
                }
            }
            @Override
            public void onTabUnselected(Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView label = tabView.findViewById(R.id.nav_label);
                    ImageView icon = tabView.findViewById(R.id.nav_icon);

                    label.setTextColor(ThemeColors.iconPrimaryColor);
                    // Restores the idle colour and icon from the same position-indexed list used
                    // when the tabs were built.
                    icon.setImageDrawable(tabIcons.get(tab.getPosition()));
                }
            }
            @Override
            public void onTabReselected(Tab tab) {
                // No action needed
            }
        });
    }
}
