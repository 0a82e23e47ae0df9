/*
 * Hosts three swipeable pages, help, FAQ and videos, in a ViewPager2 linked to a TabLayout whose
 * tabs carry custom label-and-icon views that are recoloured as the selection changes. The pager
 * adapter owns the three tab objects, and the static helpers reach them through it by the pager's
 * current position. applySearchQuery filters that tab's adapter with the toolbar search text, and
 * refreshCurrentTab refills it with the tab's full item list. The starting page comes from an
 * intent extra, and system-bar padding is reapplied after configuration changes.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActivityUtils;
import unnamed.BackPressHandler;
import unnamed.FaqTab;
import unnamed.HelpPagerAdapter;
import unnamed.HelpTab;
import unnamed.MenuCollapseListener;
import unnamed.PageChangeDispatcher;
import unnamed.PdfExportUtils;
import unnamed.ThemeColors;
import unnamed.VideosTab;

public class HelpAndFaqActivity extends BaseActivity {

    public static final int NO_FLAG = 0;
    public ViewPager2 viewPager;
    public HelpPagerAdapter pagerAdapter;
    /**
     * Labels are indexed by tab position in the tab loop, so help is 0, FAQ 1 and videos 2,
     * matching the icon lists and the switch cases.
     */
    public final String[] tabTitles = new String[]{
        ModuleAppConfig.instance.getString(R.string.help),
            "FAQ",
            ModuleAppConfig.instance.getString(R.string.help_videos)
    };

    /**
     * Drawables indexed by tab position; selectedIcons are tinted iconSecondaryColor and
     * unselectedIcons secondaryColor, and the tab on screen shows its unselectedIcons entry.
     */
    public ArrayList selectedIcons;
    public ArrayList unselectedIcons;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public boolean tabsReady = false;
    public BackPressHandler backCallback;
    public MenuItem searchItem;
    public boolean searchExpanded;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_faq);
        // The back callback is added once; registering it with this activity as owner ties it to
        // this screen's lifecycle.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 9);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
        applyInsets();
        // Without a network, a toast is shown and the screen is asked to finish.
        if (!PdfExportUtils.isNetworkConnected()) {
            Toast.makeText(
                this,
                    ModuleAppConfig.instance.getString(R.string.network_not_available),
                Toast.LENGTH_SHORT
            ).show();
            finish();
        }
        toolbar = findViewById(R.id.help_and_faq_toolbar);
        toolbar.setTitle(R.string.help_and_fag);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        tabLayout = findViewById(R.id.help_and_faq_tabs);
        viewPager = findViewById(R.id.h_and_faq_view_pager);
        // The selection indicator uses the same secondary colour as the chosen tab's label.
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.secondaryColor);
        //Initialize view complete
        selectedIcons = new ArrayList();
        unselectedIcons = new ArrayList();
        // Each list gets three icons in tab order, help box, lightbulb and video, so index i
        // matches tab i.
        selectedIcons.add(
            QRUtils.getIcons(
                    this,
                    ThemeColors.iconSecondaryColor,
                    CommunityMaterial.Icon2.cmd_help_box
            )
        );
        selectedIcons.add(
            QRUtils.getIcons(
                    this,
                    ThemeColors.iconSecondaryColor,
                    CommunityMaterial.Icon2.cmd_lightbulb_on
            )
        );
        selectedIcons.add(
            QRUtils.getIcons(
                    this,
                    ThemeColors.iconSecondaryColor,
                    CommunityMaterial.Icon3.cmd_video
            )
        );
        unselectedIcons.add(
            QRUtils.getIcons(this, ThemeColors.secondaryColor, CommunityMaterial.Icon2.cmd_help_box)
        );
        unselectedIcons.add(
                QRUtils.getIcons(this, ThemeColors.secondaryColor, CommunityMaterial.Icon2.cmd_lightbulb_on)
        );
        unselectedIcons.add(
                QRUtils.getIcons(this, ThemeColors.secondaryColor, CommunityMaterial.Icon3.cmd_video)
        );
        // The three tab objects are set on the adapter before it goes to the pager, since the
        // static helpers later read them from pagerAdapter.
        pagerAdapter = new HelpPagerAdapter(this);
        pagerAdapter.helpTab = new HelpTab();
        pagerAdapter.faqTab = new FaqTab();
        pagerAdapter.videosTab = new VideosTab();
        viewPager.setAdapter(pagerAdapter);
        // Attaching the mediator creates the tabs, so it must run before the loop below reads
        // getTabCount.
        // Tab labels and icons are custom views set below.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> { }).attach();
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 3));
        // Every tab gets an inflated label-and-icon view; tab 0 starts in the selected style
        // because the pager starts at position 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final LinearLayout view =
                    (LinearLayout)
                            LayoutInflater.from(this).inflate(R.layout.nav_tab, null);
            final TextView label = view.findViewById(R.id.nav_label);
            final ImageView icon = view.findViewById(R.id.nav_icon);
            label.setText(tabTitles[i]);
            // The first tab takes secondaryColor with its unselectedIcons entry; the others take
            // iconSecondaryColor with selectedIcons, the same pairs that onTabSelected and
            // onTabUnselected apply.
            if (i == 0) {
                label.setTextColor(ThemeColors.secondaryColor);
                icon.setImageDrawable((Drawable) unselectedIcons.get(i));
            } else {
                label.setTextColor(ThemeColors.iconSecondaryColor);
                icon.setImageDrawable((Drawable) selectedIcons.get(i));
            }
            // A missing tab at i is skipped rather than given a view.
            if (tabLayout.getTabAt(i) != null) {
                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(view);
            }
        }
        // Selection changes restyle tabs from here on; because this listener is in place before
        // setCurrentItem, starting on another page restyles tab 0 back to the unselected look.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The chosen tab takes the selected colour and icon, as tab 0 does above.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, ThemeColors.secondaryColor, (Drawable) unselectedIcons.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, ThemeColors.iconSecondaryColor, (Drawable) selectedIcons.get(tab.getPosition()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Without the extra, the index is NO_FLAG, 0, the help page; an extra of 2 opens the
        // videos page.
        int openTabIndex =
                getIntent().getIntExtra("OPEN_TAB_INDEX_INTENT_KEY", HelpAndFaqActivity.NO_FLAG);
        viewPager.setCurrentItem(openTabIndex);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The search menu's action view is a SearchView whose text goes to applySearchQuery.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.search_menu, menu, true);
        searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The search filters the list of the tab shown.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and each keystroke filter the page on screen; returning true marks
                // the query handled, so the SearchView runs no default action.
                applySearchQuery(HelpAndFaqActivity.this, viewPager.getCurrentItem(), query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                applySearchQuery(HelpAndFaqActivity.this, viewPager.getCurrentItem(), newText);
                return true;
            }
        });
        searchItem.setOnActionExpandListener(new MenuCollapseListener(this, 3));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding is reapplied so the system-bar insets fit the new configuration, as after a
        // rotation.
        applyInsets();
    }

    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.help_tabs_card), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.h_and_faq_view_pager), true, false, true, true);
    }

    /** A tab without its custom view is left as it is. */
    public static void styleTab(TabLayout.Tab tab, int color, Drawable icon) {
        // The custom view is null until the loop in onCreate sets it.
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.nav_label)).setTextColor(color);
        ((ImageView) view.findViewById(R.id.nav_icon)).setImageDrawable(icon);
    }

    //Reloads the full list of the currently shown tab
    public static void refreshCurrentTab(HelpAndFaqActivity instance) {
        // The index of the page on screen picks which tab's adapter is refilled; positions other
        // than 0, 1 and 2 change nothing.
        int currentTabIndex = instance.viewPager.getCurrentItem();
        switch (currentTabIndex) {
            case 0:
                HelpTab helpTab = instance.pagerAdapter.helpTab;
                // Only a tab that has items is refilled; with an empty list, its container and
                // empty view are left as they are.
                if (helpTab.items.size() > 0) {
                    helpTab.container.setVisibility(View.VISIBLE);
                    helpTab.emptyView.setVisibility(View.GONE);
                    if (helpTab.adapter != null) {
                        // Clearing before addAll replaces any filtered rows with the complete item
                        // list.
                        helpTab.adapter.clear();
                        helpTab.adapter.addAll(helpTab.items);
                        helpTab.adapter.refresh();
                    }
                }
                break;

            case 1:
                FaqTab faqTab = instance.pagerAdapter.faqTab;
                // Same refill as the help tab, for the FAQ tab's items.
                if (faqTab.items.size() > 0) {
                    faqTab.container.setVisibility(View.VISIBLE);
                    faqTab.emptyView.setVisibility(View.GONE);
                    if (faqTab.adapter != null) {
                        faqTab.adapter.clear();
                        faqTab.adapter.addAll(faqTab.items);
                        faqTab.adapter.refresh();
                    }
                }
                break;

            case 2:
                VideosTab videosTab = instance.pagerAdapter.videosTab;
                // Same refill again, for the videos tab.
                if (videosTab.items.size() > 0) {
                    videosTab.container.setVisibility(View.VISIBLE);
                    videosTab.emptyView.setVisibility(View.GONE);
                    if (videosTab.adapter != null) {
                        videosTab.adapter.clear();
                        videosTab.adapter.addAll(
                                videosTab.items
                        );
                        videosTab.adapter.refresh();
                    }
                }
                break;
        }
    }

    //Filters the list of the given tab with the search text
    public static void applySearchQuery(HelpAndFaqActivity instance, int currentTabIndex, String searchText) {
        // Only positions 0 to 2 filter anything, and the chosen tab's adapter must already exist
        // when a query arrives.
        switch (currentTabIndex) {
            case 0:
                instance.pagerAdapter.helpTab.adapter.filter(searchText);
                break;
            case 1:
                instance.pagerAdapter.faqTab.adapter.filter(searchText);
                break;
            case 2:
                instance.pagerAdapter.videosTab.adapter.filter(searchText);
                break;
        }
    }
}
