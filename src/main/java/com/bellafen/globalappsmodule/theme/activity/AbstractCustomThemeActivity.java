/*
 * Theme picker screen with a free tab and a premium tab, opening on the tab given by
 * startTabIndex, plus a switch that shows the system-theme preference. isThemeUnlocked decides
 * whether a theme can be used from preference flags and the subclass's hasPremiumAccess. onCreate
 * records the paid state, and onResume compares it with isPaidUser and refreshes the premium list
 * when it has changed. Subclasses supply the paid checks and refreshThemes.
 */
package com.bellafen.globalappsmodule.theme.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.tabs.TabLayout;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.ErrorLogger;
import unnamed.FreeThemesFragment;
import unnamed.PageChangeListener;
import unnamed.PremiumThemeFragment;
import unnamed.ScanUtils;
import unnamed.ThemeAndCloudToggleListener;
import unnamed.ThemeItem;
import unnamed.TitledFragmentPagerAdapter;

public abstract class AbstractCustomThemeActivity extends ApplyCustomTheme {
    public Toolbar toolbar;

    public boolean lastPaidState;
    public PremiumThemeFragment premiumFragment;
    public static int startTabIndex = 1;
    public ThemeItem currentTheme;

    /**
     * The check ignores case and matches the fragment anywhere in the name, so "T_Black" is dark
     * and "T_Light" is not.
     */
    public static boolean isDarkTheme(String themeName) {
        return themeName.toLowerCase().contains("_dark") || themeName.toLowerCase().contains("_black");
    }

    /**
     * The checks run in order and the first true one wins: the test override, a per-theme reward
     * flag, the premium flag, the VIP flag and then hasPremiumAccess. A theme named "Ocean" looks
     * up "REWARDED_THEME_Ocean". A null theme is always locked.
     */
    public final boolean isThemeUnlocked(ThemeItem themeItem) {
        if (themeItem != null) {
            if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("TEST_ENABLE_PAID_THEME", false)) {
                return true;
            }

            String rewardedKey = "REWARDED_THEME_".concat(themeItem.name);
            boolean isRewarded = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(rewardedKey, false);

            if (isRewarded) {
                return true;
            }

            if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(PREMIUM_THEME_PAID_CHECK, false)) {
                return true;
            }

            return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(VIP_PAID_THEME_CHECK, false) || hasPremiumAccess();
        }
        return false;
    }

    //open the theme in preview mode
    public void showPreview(ThemeItem themeItem) {
        Toast.makeText(this, "Preview", Toast.LENGTH_SHORT).show();
    }

    public SwitchCompat systemThemeSwitch;
    public AbstractCustomThemeActivity currentActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);

        View appBarLayout = this.findViewById(R.id.app_bar_layout);
        View tabParent = this.findViewById(R.id.tab_parent);
        View systemThemeLayout = this.findViewById(R.id.system_theme_layout);
        View viewpager = this.findViewById(R.id.viewpager);
        ScanUtils.applyWindowInsetsPadding(appBarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(tabParent, true, false, true, false);
        ScanUtils.applyWindowInsetsPadding(systemThemeLayout, true, false, true, false);
        ScanUtils.applyWindowInsetsPadding(viewpager, true, false, true, true);


        this.currentActivity = this;

        this.systemThemeSwitch = findViewById(R.id.system_theme_switch);
        // The switch starts from the same system_theme_key preference that setSystemDefaultTheme
        // reads.
        systemThemeSwitch.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("system_theme_key", false));
        systemThemeSwitch.setOnCheckedChangeListener(new ThemeAndCloudToggleListener(0));

        this.systemThemeSwitch.setOnClickListener(new ClickHandler(this, 0));

        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        toolbar.setTitle(R.string.theme);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 2));

        // Grab the view pager for the tabs and fill in the fragments
        TabLayout tabLayout = findViewById(R.id.tabs);
        ViewPager mViewPager = findViewById(R.id.viewpager);

        TitledFragmentPagerAdapter titleFragmentPagerAdapter = new TitledFragmentPagerAdapter(
                getSupportFragmentManager());

        FreeThemesFragment freeThemesFragment = new FreeThemesFragment();
        String nameFree = ResourceHelper.getString(R.string.free_templates);
        // fragments and titles are parallel lists, so adding to both in the same order pairs tab i
        // with title i: free at 0 and premium at 1.
        ArrayList fragments = titleFragmentPagerAdapter.fragments;
        fragments.add(freeThemesFragment);
        ArrayList titles = titleFragmentPagerAdapter.titles;
        titles.add(nameFree);
        premiumFragment = new PremiumThemeFragment();
        String namePremium = ResourceHelper.getString(R.string.premium_theme);
        fragments.add(premiumFragment);
        titles.add(namePremium);

        mViewPager.setAdapter(titleFragmentPagerAdapter);
        // Bind the tabs to the ViewPager
        tabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
        // startTabIndex is static, so it is shared by every instance. Its default of 1 opens the
        // premium tab.
        mViewPager.setCurrentItem(startTabIndex);

        // This is the baseline that onResume compares against.
        this.lastPaidState = isPaidUser();

    }

    public abstract boolean isPaidUser();

    public abstract boolean hasPremiumAccess();


    public abstract void refreshThemes();


    @Override
    public final void onResume() {
        super.onResume();

        try {
            boolean isPaidUser = this.isPaidUser();
            // Example: the user pays while this screen is in the background, so on return
            // isPaidUser is true against a stored false and the premium list is rebound.
            if (this.lastPaidState != isPaidUser) {
                PremiumThemeFragment premiumFragment = this.premiumFragment;
                if (premiumFragment != null) {
                    try {
                        premiumFragment.adapter.notifyAdapterDataSetChanged();
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }
                // The baseline is updated even when notifying the adapter failed, so a later
                // resume does not try the refresh again.
                this.lastPaidState = this.isPaidUser();
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

}
