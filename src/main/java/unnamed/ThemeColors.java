/*
 * Holds app-wide colour values in static fields and offers theme lists and colour helpers. The
 * fields start from resource colours at class load, and loadThemeColors then overwrites them with
 * the values the given app's current theme gives for a fixed list of attributes, so readers see
 * theme colours only after that call. getThemes and getMoreThemes build ordered sets of headers,
 * each followed by its theme items. The other methods are stateless lookups on a colour, a
 * resource id or a context's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.LinkedHashSet;

public abstract class ThemeColors {
    /**
     * Start values come from ResourceHelper at class load. onPrimaryColor through
     * cardBackgroundColor all start from colorPrimary and keep that colour until loadThemeColors
     * assigns them.
     */
    public static int primaryColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int secondaryColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorAccent);
    public static int onPrimaryColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int onSurfaceColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int iconPrimaryColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int iconSecondaryColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int surfaceColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int cardBackgroundColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
    public static int imageBackgroundColor;
    public static int backgroundColor;
    public static int dividerColor;
    /**
     * Has no initialiser, so it is 0, fully transparent, until loadThemeColors sets it from
     * colorControlHighlight.
     */
    public static int highlightColor;

    static {
        com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
        // imageBackgroundColor, backgroundColor and dividerColor get their start values here
        // rather than at declaration, and loadThemeColors replaces all three.
        imageBackgroundColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
        com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorPrimary);
        backgroundColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white);
        dividerColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_300);
    }

    /** The colour value of a colour resource, as ResourceHelper.getColor gives it. */
    public static int resolve(int colorRes) {
        return com.cv.bellafen.common.helper.ResourceHelper.getColor(colorRes);
    }

    /**
     * Resolves the attribute against the context's theme, following references, and returns the
     * resource id it ends on. The boolean result of resolveAttribute is ignored. An attribute the
     * theme lacks, or one holding a literal value rather than a resource, therefore gives the
     * fresh TypedValue's resourceId of 0.
     */
    public static int resolveAttrResourceId(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, divides by 255 and subtracts from 1.
     * It returns true when that value is at least 0.5, that is when the weighted sum is at most
     * 127.5. White gives 0, so false; black gives 1, so true; pure red gives 1 - 0.299 = 0.701, so
     * true. Alpha is not read.
     */
    public static boolean isLightColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        double lumi = 1 - ((0.299 * r + 0.587 * g + 0.114 * b) / 255);
        return lumi >= 0.50;
    }
    /**
     * Builds an insertion-ordered set of three groups, each a ThemeHeader followed by its
     * ThemeItems. With addDarkAndLight false, the first group gets two items and each other group
     * one, 7 entries in all. With true, every group gets four items, 15 entries in all. The flag
     * adds Black and White to the first group, but Dark, Black and White to the other two.
     */
    public static LinkedHashSet getThemes(boolean addDarkAndLight) {
        // A new set is built on every call, so a caller can change its result without affecting
        // later calls.
        LinkedHashSet arrayList = new LinkedHashSet();
        arrayList.add(new ThemeHeader("Default Theme"));
        arrayList.add(new ThemeItem("Theme_4389_Light", R.style.Theme_4389_Light, "Theme_4389_Light"));
        arrayList.add(new ThemeItem("Theme_4389_Dark", R.style.Theme_4389_Dark, "Theme_4389_Dark"));
        if (addDarkAndLight) {
            arrayList.add(new ThemeItem("Theme_4389_Black", R.style.Theme_4389_Black, "Theme_4389_Black"));
            arrayList.add(new ThemeItem("Theme_4389_White", R.style.Theme_4389_White, "Theme_4389_White"));
        }

        arrayList.add(new ThemeHeader("Mandarian Orange with patina"));
        arrayList.add(new ThemeItem("Theme_1121_Light", R.style.Theme_1121_Light, "Theme_1121_Light"));
        if (addDarkAndLight) {
            arrayList.add(new ThemeItem("Theme_1121_Dark", R.style.Theme_1121_Dark, "Theme_1121_Dark"));
            arrayList.add(new ThemeItem("Theme_1121_Black", R.style.Theme_1121_Black, "Theme_1121_Black"));
            arrayList.add(new ThemeItem("Theme_1121_White", R.style.Theme_1121_White, "Theme_1121_White"));
        }

        arrayList.add(new ThemeHeader("Light Purple Theme"));
        arrayList.add(new ThemeItem("Blue_Theme_Light", R.style.Blue_Theme_011_Light, "Blue_Theme_Light"));
        if (addDarkAndLight) {
            // This Dark item uses the unsuffixed Blue_Theme_011 style, while the other items of
            // the group use suffixed styles.
            arrayList.add(new ThemeItem("Blue_Theme_Dark", R.style.Blue_Theme_011, "Blue_Theme_Dark"));
            arrayList.add(new ThemeItem("Blue_Theme_Black", R.style.Blue_Theme_011_Black, "Blue_Theme_Black"));
            arrayList.add(new ThemeItem("Blue_Theme_White", R.style.Blue_Theme_011_White, "Blue_Theme_White"));
        }


        return arrayList;
    }

    /**
     * Builds a fixed, insertion-ordered set of 18 groups, each a ThemeHeader followed by four
     * ThemeItems in the order Dark, Black, Light, White, 90 entries in all. Unlike getThemes, no
     * flag changes the content. Every item uses the four-argument ThemeItem constructor with a
     * trailing 0 and passes the same string as its first and third argument.
     */
    public static LinkedHashSet getMoreThemes() {
        LinkedHashSet arrayList = new LinkedHashSet();

        arrayList.add(new ThemeHeader("Pacific Blue with Noon Yellow"));
        arrayList.add(new ThemeItem("Theme_1901_Dark", R.style.Theme_1901_Dark, "Theme_1901_Dark", 0));
        arrayList.add(new ThemeItem("Theme_1901_Black", R.style.Theme_1901_Black, "Theme_1901_Black", 0));
        arrayList.add(new ThemeItem("Theme_1901_Light", R.style.Theme_1901_Light, "Theme_1901_Light", 0));
        arrayList.add(new ThemeItem("Theme_1901_White", R.style.Theme_1901_White, "Theme_1901_White", 0));

        arrayList.add(new ThemeHeader("Teal & Persian Green"));
        arrayList.add(new ThemeItem("Theme_1231_Dark", R.style.Theme_1231_Dark, "Theme_1231_Dark", 0));
        arrayList.add(new ThemeItem("Theme_1231_Black", R.style.Theme_1231_Black, "Theme_1231_Black", 0));
        arrayList.add(new ThemeItem("Theme_1231_Light", R.style.Theme_1231_Light, "Theme_1231_Light", 0));
        arrayList.add(new ThemeItem("Theme_1231_White", R.style.Theme_1231_White, "Theme_1231_White", 0));

        arrayList.add(new ThemeHeader("Mine Shaft & Cinnabar"));
        arrayList.add(new ThemeItem("Theme_2880_Dark", R.style.Theme_2880_Dark, "Theme_2880_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2880_Black", R.style.Theme_2880_Black, "Theme_2880_Black", 0));
        arrayList.add(new ThemeItem("Theme_2880_Light", R.style.Theme_2880_Light, "Theme_2880_Light", 0));
        arrayList.add(new ThemeItem("Theme_2880_White", R.style.Theme_2880_White, "Theme_2880_White", 0));

        arrayList.add(new ThemeHeader("Mariner & Fuzzy Wuzzy Brown"));
        arrayList.add(new ThemeItem("Theme_2080_Dark", R.style.Theme_2080_Dark, "Theme_2080_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2080_Black", R.style.Theme_2080_Black, "Theme_2080_Black", 0));
        arrayList.add(new ThemeItem("Theme_2080_Light", R.style.Theme_2080_Light, "Theme_2080_Light", 0));
        arrayList.add(new ThemeItem("Theme_2080_White", R.style.Theme_2080_White, "Theme_2080_White", 0));

        arrayList.add(new ThemeHeader("Persian Green & Outrageous Orange"));
        arrayList.add(new ThemeItem("Theme_4080_Dark", R.style.Theme_4080_Dark, "Theme_4080_Dark", 0));
        arrayList.add(new ThemeItem("Theme_4080_Black", R.style.Theme_4080_Black, "Theme_4080_Black", 0));
        arrayList.add(new ThemeItem("Theme_4080_Light", R.style.Theme_4080_Light, "Theme_4080_Light", 0));
        arrayList.add(new ThemeItem("Theme_4080_White", R.style.Theme_4080_White, "Theme_4080_White", 0));

        arrayList.add(new ThemeHeader("Atomic & Pacific Blue"));
        arrayList.add(new ThemeItem("Theme_4089_Dark", R.style.Theme_4089_Dark, "Theme_4089_Dark", 0));
        arrayList.add(new ThemeItem("Theme_4089_Black", R.style.Theme_4089_Black, "Theme_4089_Black", 0));
        arrayList.add(new ThemeItem("Theme_4089_Light", R.style.Theme_4089_Light, "Theme_4089_Light", 0));
        arrayList.add(new ThemeItem("Theme_4089_White", R.style.Theme_4089_White, "Theme_4089_White", 0));

        arrayList.add(new ThemeHeader("Van Cleef & Koromiko"));
        arrayList.add(new ThemeItem("Theme_2951_Dark", R.style.Theme_2951_Dark, "Theme_2951_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2951_Black", R.style.Theme_2951_Black, "Theme_2951_Black", 0));
        arrayList.add(new ThemeItem("Theme_2951_Light", R.style.Theme_2951_Light, "Theme_2951_Light", 0));
        arrayList.add(new ThemeItem("Theme_2951_White", R.style.Theme_2951_White, "Theme_2951_White", 0));

        arrayList.add(new ThemeHeader("Cerulean Dark With Bahama Blue"));
        arrayList.add(new ThemeItem("Theme_1101_Dark", R.style.Theme_1101_Dark, "Theme_1101_Dark", 0));
        arrayList.add(new ThemeItem("Theme_1101_Black", R.style.Theme_1101_Black, "Theme_1101_Black", 0));
        arrayList.add(new ThemeItem("Theme_1101_Light", R.style.Theme_1101_Light, "Theme_1101_Light", 0));
        arrayList.add(new ThemeItem("Theme_1101_White", R.style.Theme_1101_White, "Theme_1101_White", 0));

        arrayList.add(new ThemeHeader("Malibu blue"));
        arrayList.add(new ThemeItem("Theme_1401_Dark", R.style.Theme_1401_Dark, "Theme_1401_Dark", 0));
        arrayList.add(new ThemeItem("Theme_1401_Black", R.style.Theme_1401_Black, "Theme_1401_Black", 0));
        arrayList.add(new ThemeItem("Theme_1401_Light", R.style.Theme_1401_Light, "Theme_1401_Light", 0));
        arrayList.add(new ThemeItem("Theme_1401_White", R.style.Theme_1401_White, "Theme_1401_White", 0));

        arrayList.add(new ThemeHeader("Sangria with Carrot Orange"));
        arrayList.add(new ThemeItem("Theme_2901_Dark", R.style.Theme_2901_Dark, "Theme_2901_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2901_Black", R.style.Theme_2901_Black, "Theme_2901_Black", 0));
        arrayList.add(new ThemeItem("Theme_2901_Light", R.style.Theme_2901_Light, "Theme_2901_Light", 0));
        arrayList.add(new ThemeItem("Theme_2901_White", R.style.Theme_2901_White, "Theme_2901_White", 0));

        arrayList.add(new ThemeHeader("Red with Shakespeare Blue"));
        arrayList.add(new ThemeItem("Theme_2931_Dark", R.style.Theme_2931_Dark, "Theme_2931_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2931_Black", R.style.Theme_2931_Black, "Theme_2931_Black", 0));
        arrayList.add(new ThemeItem("Theme_2931_Light", R.style.Theme_2931_Light, "Theme_2931_Light", 0));
        arrayList.add(new ThemeItem("Theme_2931_White", R.style.Theme_2931_White, "Theme_2931_White", 0));

        arrayList.add(new ThemeHeader("Chill Blue with Moss Green"));
        arrayList.add(new ThemeItem("Theme_2936_Dark", R.style.Theme_2936_Dark, "Theme_2936_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2936_Black", R.style.Theme_2936_Black, "Theme_2936_Black", 0));
        arrayList.add(new ThemeItem("Theme_2936_Light", R.style.Theme_2936_Light, "Theme_2936_Light", 0));
        arrayList.add(new ThemeItem("Theme_2936_White", R.style.Theme_2936_White, "Theme_2936_White", 0));

        arrayList.add(new ThemeHeader("Crusoe & Conifer Green"));
        arrayList.add(new ThemeItem("Theme_2986_Dark", R.style.Theme_2986_Dark, "Theme_2986_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2986_Black", R.style.Theme_2986_Black, "Theme_2986_Black", 0));
        arrayList.add(new ThemeItem("Theme_2986_Light", R.style.Theme_2986_Light, "Theme_2986_Light", 0));
        arrayList.add(new ThemeItem("Theme_2986_White", R.style.Theme_2986_White, "Theme_2986_White", 0));

        arrayList.add(new ThemeHeader("Gossamer & Razzmatazz"));
        arrayList.add(new ThemeItem("Theme_2086_Dark", R.style.Theme_2086_Dark, "Theme_2086_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2086_Black", R.style.Theme_2086_Black, "Theme_2086_Black", 0));
        arrayList.add(new ThemeItem("Theme_2086_Light", R.style.Theme_2086_Light, "Theme_2086_Light", 0));
        arrayList.add(new ThemeItem("Theme_2086_White", R.style.Theme_2086_White, "Theme_2086_White", 0));

        arrayList.add(new ThemeHeader("Boston Blue & Persimmon"));
        arrayList.add(new ThemeItem("Theme_2087_Dark", R.style.Theme_2087_Dark, "Theme_2087_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2087_Black", R.style.Theme_2087_Black, "Theme_2087_Black", 0));
        arrayList.add(new ThemeItem("Theme_2087_Light", R.style.Theme_2087_Light, "Theme_2087_Light", 0));
        arrayList.add(new ThemeItem("Theme_2087_White", R.style.Theme_2087_White, "Theme_2087_White", 0));

        arrayList.add(new ThemeHeader("Allports & Bright Turquoise"));
        arrayList.add(new ThemeItem("Theme_2887_Dark", R.style.Theme_2887_Dark, "Theme_2887_Dark", 0));
        arrayList.add(new ThemeItem("Theme_2887_Black", R.style.Theme_2887_Black, "Theme_2887_Black", 0));
        arrayList.add(new ThemeItem("Theme_2887_Light", R.style.Theme_2887_Light, "Theme_2887_Light", 0));
        arrayList.add(new ThemeItem("Theme_2887_White", R.style.Theme_2887_White, "Theme_2887_White", 0));

        // The last two groups use named styles instead of the numbered Theme_ pattern. Night
        // styles back Dark and Black, with the DarkTB variant for Black, and Day styles back Light
        // and White, with the WhiteTB variant for White.
        arrayList.add(new ThemeHeader("SteelTeal Theme"));
        arrayList.add(new ThemeItem("SteelTeal_Dark", R.style.SteelTealNight, "SteelTeal_Dark", 0));
        arrayList.add(new ThemeItem("SteelTeal_Black", R.style.SteelTealNightDarkTB, "SteelTeal_Black", 0));
        arrayList.add(new ThemeItem("SteelTeal_Light", R.style.SteelTealDay, "SteelTeal_Light", 0));
        arrayList.add(new ThemeItem("SteelTeal_White", R.style.SteelTealDayWhiteTB, "SteelTeal_White", 0));

        arrayList.add(new ThemeHeader("WhatApps Theme"));
        arrayList.add(new ThemeItem("WhatsApp_Dark", R.style.WhatsAppThemeNight, "WhatsApp_Dark", 0));
        arrayList.add(new ThemeItem("WhatsApp_Black", R.style.WhatsAppThemeNightDarkTB, "WhatsApp_Black", 0));
        arrayList.add(new ThemeItem("WhatsApp_Light", R.style.WhatsAppThemeDay, "WhatsApp_Light", 0));
        arrayList.add(new ThemeItem("WhatsApp_White", R.style.WhatsAppThemeDayWhiteTB, "WhatsApp_White", 0));

        // A new set is built on every call, like getThemes.
        return arrayList;
    }

    /**
     * Copies the colours of the app's current theme into the static fields. The fields change only
     * here and at class load, so it has to run again after the theme changes for readers to see
     * the new colours.
     */
    public static void loadThemeColors(ApplyCustomTheme app) {
        try {
            // With no theme yet, nothing is read and all fields keep their earlier values.
            if (app.getTheme() == null) {
                return;
            }
            // The indexes passed to getColor below follow this array's order, from 0 for
            // colorPrimary to 12 for primaryDividerColor. Inserting or reordering an entry shifts
            // every later index and assigns colours to the wrong fields.
            TypedArray t = app.getTheme().obtainStyledAttributes(new int[]{
                    androidx.appcompat.R.attr.colorPrimary,
                    com.google.android.material.R.attr.colorSecondary,
                    com.google.android.material.R.attr.colorOnPrimary,
                    com.google.android.material.R.attr.colorOnSurface,
                    R.attr.iconColorPrimary,
                    R.attr.iconColorSecondary,
                    com.google.android.material.R.attr.colorSurface,
                    R.attr.primaryCardBGColor,
                    androidx.appcompat.R.attr.colorControlHighlight,
                    R.attr.imageBackgroundColor,
                    androidx.appcompat.R.attr.colorPrimaryDark,
                    android.R.attr.colorBackground,
                    R.attr.primaryDividerColor,
            });
            // getColor falls back to its default of 0, transparent black, for an attribute the
            // theme does not define. A missing attribute therefore leaves its field transparent
            // rather than keeping the previous value.
            primaryColor = t.getColor(0, 0);
            secondaryColor = t.getColor(1, 0);
            onPrimaryColor = t.getColor(2, 0);
            onSurfaceColor = t.getColor(3, 0);
            iconPrimaryColor = t.getColor(4, 0);
            iconSecondaryColor = t.getColor(5, 0);
            surfaceColor = t.getColor(6, 0);
            cardBackgroundColor = t.getColor(7, 0);
            // Index 10 is read but not stored. It still holds an array position, so removing it
            // from the array changes the indexes after it.
            highlightColor = t.getColor(8, 0);
            imageBackgroundColor = t.getColor(9, 0);
            t.getColor(10, 0);
            // Index 11 is the platform colorBackground attribute, not an app or Material
            // attribute.
            backgroundColor = t.getColor(11, 0);
            dividerColor= t.getColor(12, 0);

            // Returns the TypedArray for reuse, so it must come after the last getColor, because a
            // recycled array must not be read.
            t.recycle();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
