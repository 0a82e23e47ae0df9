/*
 * Base activity that applies the saved theme before any views are built and keeps that theme in
 * sync afterwards. getCurrentThemeColorScheme turns the current theme name into a ThemeItem by
 * scanning the free and extra theme sets, falling back to AppDefaultTheme. getThemeIntSafe and
 * setThemeStyles turn the result into a style id and fall back to the default when it is 0 or
 * resolution throws. onCreate records the theme name, and onResume recreates the activity if that
 * name has since changed. When the system-theme preference is on, a configuration change swaps the
 * Light/Dark or White/Black variant of the name, and resetTheme saves the new name and recreates.
 */
package com.bellafen.globalappsmodule.theme;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.bellafen.globalappsmodule.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;

import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.ThemeColors;
import unnamed.ThemeItem;

/**
 * Put the below line at the top of activity before calling the super in onCreate
 * this.setTheme(ApplyCustomTheme.getThemeIntSafe());
 */
public abstract class ApplyCustomTheme extends AppCompatActivity {
    /**
     * resetTheme stores the chosen theme name in preferences under this key.
     */
    public static String LAST_SELECTED_THEME_TEMPLATE = "LAST_SELECTED_THEME_TEMPLATE";
    public static final String PREMIUM_THEME_PAID_CHECK = "PREMIUM_THEME_PAID_CHECK";
    public static final String VIP_PAID_THEME_CHECK = "VIP_PAID_THEME_CHECK";
    /**
     * The theme name seen at onCreate, which onResume compares with the current one.
     */
    String themeKey;

    //if the flag is true then automatic theme switching is enabled
    //else automatic theme switching is disabled
    public boolean isAutoThemeChangeAllowed = true;

    public static ThemeItem getCurrentThemeColorScheme() {
        // With no app config instance, the default is returned without reading any theme settings.
        if (ModuleAppConfig.instance == null) {
            return new ThemeItem("AppDefaultTheme", R.style.AppDefaultTheme, "AppDefaultTheme");
        }

        String themeKey = ExportHelper.getCurrentThemeName();
        if (!TextUtils.isEmpty(themeKey)) {
            int selectedTabIndex = ThemeColors.primaryColor;
            // Both sets go into one LinkedHashSet so their order is kept and the first ThemeItem
            // whose name matches wins. Entries that are not ThemeItems are skipped.
            AbstractCollection<Object> themeList = new LinkedHashSet<>();
            LinkedHashSet themes = ThemeColors.getThemes(true);

            LinkedHashSet moreThemes = ThemeColors.getMoreThemes();
            themeList.addAll(themes);
            themeList.addAll(moreThemes);

            for (Object theme : themeList) {
                if (theme instanceof ThemeItem) {
                    ThemeItem appTheme = (ThemeItem) theme;
                    if (TextUtils.equals(appTheme.name, themeKey)) {
                        return appTheme;
                    }
                }
            }
        }
        //default theme
        return new ThemeItem("AppDefaultTheme", R.style.AppDefaultTheme, "AppDefaultTheme");
    }

/**
 * The error is logged, and the default style is returned both on failure and when the resolved id
 * is 0.
 */
public static int getThemeIntSafe() {
    try {
        int styleResId = getCurrentThemeColorScheme().styleResId;
        if (styleResId != 0) {
            return styleResId;
        }
        } catch (Throwable e) {
       ErrorLogger.log(e);
        }
    return R.style.AppDefaultTheme;
}

    /**
     * returns true if automatic switching is enable or else returning false
     *
     * @return
     */
    public boolean isAutoThemeAllowed() {
        return isAutoThemeChangeAllowed;
    }


    // set theme on the basis of the change in the theme
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setSystemDefaultTheme(newConfig);
    }

    //sets theme in activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate so the theme is in place before the window and views
        // are created.
        setThemeStyles();
        super.onCreate(savedInstanceState);
        // The app draws edge to edge; its screens pad their bars with the system-bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // If the name is empty here, onResume never recreates the activity.
        themeKey = ExportHelper.getCurrentThemeName();

        ThemeColors.loadThemeColors(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the screen opened with "X_Light", the theme was switched to "X_Dark" elsewhere,
        // so on return the names differ and the activity is rebuilt.
        if (!TextUtils.isEmpty(themeKey) && !TextUtils.equals(themeKey, ExportHelper.getCurrentThemeName())) {
            recreate();
        }
    }

    public void resetTheme(String resID) {
        ModuleAppConfig.instance.getPreferenceHelper().putString(LAST_SELECTED_THEME_TEMPLATE, resID);
        setThemeStyles();
        recreate();
    }

    /**
     * Enable/Disable system automatic theme switching
     *
     * @param newConfig configuration object
     */
    public void setSystemDefaultTheme(Configuration newConfig) {
        // Nothing happens unless both the stored system_theme_key preference and the per-activity
        // isAutoThemeChangeAllowed flag are true.
        boolean systemThemeEnabled = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("system_theme_key", false);
        if (systemThemeEnabled && isAutoThemeAllowed()) {
            String currentThemeName = ExportHelper.getCurrentThemeName();
            String newThemeName;

            // In night mode "T_Light" becomes "T_Dark", "T_White" becomes "T_Black" and
            // AppDefaultTheme becomes Theme_4389_Dark. In day mode "T_Dark" becomes "T_Light" and
            // "T_Black" becomes "T_White". An undefined night mode leaves the name unchanged.
            // replace changes every occurrence of the fragment.
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    if (currentThemeName.contains("_Light")) {
                        newThemeName = currentThemeName.replace("_Light", "_Dark");
                    } else if (currentThemeName.contains("_White")) {
                        newThemeName = currentThemeName.replace("_White", "_Black");

                    } else if (TextUtils.equals(currentThemeName, "AppDefaultTheme")) {
                        newThemeName = "Theme_4389_Dark";
                    } else {
                        newThemeName = currentThemeName;
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    if (currentThemeName.contains("_Dark")) {
                        newThemeName = currentThemeName.replace("_Dark", "_Light");
                    } else if (currentThemeName.contains("_Black")) {
                        newThemeName = currentThemeName.replace("_Black", "_White");
                    } else {
                        newThemeName = currentThemeName;
                    }
                    break;
                default:
                    newThemeName = currentThemeName;
                    break;
            }
            // Without this check, every configuration change would save the theme and recreate the
            // activity.
            if (!TextUtils.equals(newThemeName, currentThemeName)) {
                resetTheme(newThemeName);
            }
        }
    }

    public void setThemeStyles() {
        try {
            ThemeItem currentThemeColorScheme = getCurrentThemeColorScheme();
            // The null and zero checks fall back to the default style before any views exist.
            if (currentThemeColorScheme != null && currentThemeColorScheme.styleResId != 0) {
                this.setTheme(currentThemeColorScheme.styleResId);
            } else {
                super.setTheme(R.style.AppDefaultTheme);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
            super.setTheme(R.style.AppDefaultTheme);
        }
    }

}
