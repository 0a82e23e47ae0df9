/*
 * One test moves the theme screen through three states and watches two results: the theme name
 * stored under LAST_SELECTED_THEME_TEMPLATE and the home toolbar's background colour. Before
 * purchase, a premium card tapped only starts InAppActivity, while a free card is stored at once.
 * After BillingEntitlementManager receives a purchase for the premium theme product, the same
 * premium card is stored and recolours the bar. Helpers open the theme screen from the settings'
 * custom_theme preference and read the two values.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.BillingEntitlementManager;
import com.cv.docscanner.proApp.InAppActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A premium theme card opens the purchase screen and changes nothing until the premium themes are
 * bought; a free card applies at once.
 */
@RunWith(HostTestRunner.class)
public class PremiumThemeTest {

    @Test
    public void aPremiumThemeAppliesOnlyOnceBought() throws JSONException {
        AppMainActivity home = TestViews.startHome().get();
        // The bar colour and stored theme are read before any tap, as the baseline the refused
        // premium tap must leave unchanged.
        int bar = barColour(home);
        String stored = storedTheme();
        SettingsNativeActivity settings = Robolectric.buildActivity(SettingsNativeActivity.class,
                TestViews.openFromDrawer(home, R.string.general, R.string.settings)).setup().get();

        CustomThemeActivity themes = openThemes(settings);
        // Before purchase, tapping Theme_1901_Dark must start InAppActivity instead of applying
        // the theme.
        new TestViews.ThemeCards(themes, true).card("Theme_1901_Dark").performClick();
        assertEquals(InAppActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
        assertEquals(stored, storedTheme());
        // A fresh home is started so the bar colour reflects whatever theme is stored now.
        assertEquals(bar, barColour(TestViews.startHome().get()));

        // A free card is stored immediately, with no purchase step.
        new TestViews.ThemeCards(openThemes(settings), false).card("Theme_4389_Dark").performClick();
        assertEquals("Theme_4389_Dark", storedTheme());

        // The store reports a purchase of the premium themes.
        new BillingEntitlementManager().applyPurchaseEntitlements(new Purchase("{\"packageName\":\"com.cv.docscanner\","
                + "\"productId\":\"com.cv.docscanner.premium_theme\",\"purchaseState\":0,\"purchaseToken\":\"token-1\","
                + "\"acknowledged\":true}", ""), false);
        // The theme screen is reopened after the entitlement is applied, and the same premium card
        // is tapped again.
        themes = openThemes(settings);
        new TestViews.ThemeCards(themes, true).card("Theme_1901_Dark").performClick();
        assertEquals("Theme_1901_Dark", storedTheme());
        // The new home's bar must now be #1CA9C9, the colour checked for Theme_1901_Dark.
        assertEquals(Color.parseColor("#1CA9C9"), barColour(TestViews.startHome().get()));
    }

    /** Taps the settings' Theme entry and starts the theme screen it opens. */
    private static CustomThemeActivity openThemes(SettingsNativeActivity settings) {
        settings.settingsFragment.findPreference("custom_theme").performClick();
        CustomThemeActivity themes = Robolectric.buildActivity(CustomThemeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return themes;
    }

    private static String storedTheme() {
        // A null default means the baseline is null when no theme has been stored yet.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(ApplyCustomTheme.LAST_SELECTED_THEME_TEMPLATE, null);
    }

    private static int barColour(AppMainActivity home) {
        // The cast holds only while the toolbar's background is a ColorDrawable; any other
        // drawable throws ClassCastException.
        return ((ColorDrawable) home.toolbar.getBackground()).getColor();
    }
}
