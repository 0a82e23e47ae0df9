package com.cv.docscanner.activity;

import android.content.Intent;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.InAppActivity;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import unnamed.FileUtils;
import unnamed.ThemeModel;
import unnamed.ThemeUtils;

public class CustomThemeActivity extends AbstractCustomThemeActivity {
    @Override
    public final boolean isThemeEnabled() {
        return ThemeUtils.isThemeEnabled();
    }

    @Override
    public final boolean isProVersion() {
        // The stored pro flag wins outright; the purchase check runs only when that flag is false
        // or absent.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("com.cv.proversion", false)) {
            return true;
        }
        return ThemeUtils.isProPurchased();
    }

    @Override
    public final void openThemePreview(ThemeModel f) {
        Intent intent = new Intent(this, ThemePreviewActivity.class);
        intent.putExtra("themeKey", f.key);
        intent.putExtra("for_date_time_preview", false);
        startActivity(intent);
    }

    @Override
    public final void openInAppPurchase() {
        startActivity(new Intent(this, InAppActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Logs only when a theme is set; a null selectedTheme logs nothing.
        if (selectedTheme != null)
            FileUtils.logEvent("Theme", selectedTheme.name, selectedTheme.source);
    }
}
