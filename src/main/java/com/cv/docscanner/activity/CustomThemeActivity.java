/*
 * Ties the shared custom-theme screen to this app's purchase state and screens. Two checks report
 * paid status from SubscriptionStatus, and the second also honours a stored pro flag. The other
 * overrides open the preview and purchase screens, refresh the premium list and log the theme in
 * use on destroy.
 */
package com.cv.docscanner.activity;

import android.content.Intent;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.InAppActivity;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import unnamed.BillingUtils;
import unnamed.SubscriptionStatus;
import unnamed.ThemeItem;

public class CustomThemeActivity extends AbstractCustomThemeActivity {
    @Override
    public final boolean isPaidUser() {
        return SubscriptionStatus.hasPaidFeatures();
    }

    @Override
    public final boolean hasPremiumAccess() {
        // A stored com.cv.proversion flag grants access even without paid features; when it is
        // unset it defaults to false and falls through to the subscription check.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("com.cv.proversion", false)) {
            return true;
        }
        return SubscriptionStatus.hasPaidFeatures();
    }

    @Override
    public final void showPreview(ThemeItem theme) {
        Intent intent = new Intent(this, ThemePreviewActivity.class);
        // The preview receives the theme's style resource under themeKey, with the date-time
        // preview turned off.
        intent.putExtra("themeKey", theme.styleResId);
        intent.putExtra("for_date_time_preview", false);
        startActivity(intent);
    }

    /** Reloads the premium theme list, so a changed paid state shows at once. */
    @Override
    public final void refreshThemes() {
        if (premiumFragment != null && premiumFragment.adapter != null) {
            premiumFragment.adapter.notifyAdapterDataSetChanged();
        }
    }

    public final void openInAppPurchase() {
        startActivity(new Intent(this, InAppActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Logs only when a theme is set; a null currentTheme logs nothing.
        if (currentTheme != null)
            BillingUtils.logEvent("Theme " + currentTheme.name + " " + currentTheme.templateKey);
    }
}
