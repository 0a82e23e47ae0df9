/*
 * Lists date formats for naming new documents and builds a java.text.DateFormat for each: the
 * first three follow the device's system date settings and the rest use fixed patterns. toString
 * combines the label with a live example of the current date so a picker shows both.
 */
package com.cv.bellafen.common.enums;

import android.content.Context;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DocScannerUtils2;
import unnamed.ToastHelper;

public enum NewDocumentDateFormatEnum {
    MINI(R.string.mini_date_format, null),
    SHORT(R.string.short_date_format, null),
    LONG(R.string.long_date_format, null),
    DD_MM_YYYY(R.string.dd_mm_yyy, "dd/MM/yyyy"),
    YYYY_MM_DD(R.string.yyyy_mm_dd, "yyyy/MM/dd"),
    MM_DD_YYYY(R.string.mm_dd_yyyy, "MM/dd/yyyy"),
    YYYY_MM_DD_ISO(R.string.yyyy_mm_dd_iso, "yyyy-MM-dd"),
    DD_MM_YYYY_DOT(R.string.dd_mm_yyyy_dot, "dd.MM.yyyy"),
    DD_MM_YY(R.string.dd_mm_yy, "dd/MM/yy"),
    DD_MMM_YYYY(R.string.dd_mmm_yyyy, "dd MMM yyyy"),
    MMM_DD_YYYY(R.string.mmm_dd_yyyy, "MMM dd yyyy");

    private final int displayName;
    private final String pattern;

    NewDocumentDateFormatEnum(int displayName, String pattern) {
        this.displayName = displayName;
        this.pattern = pattern;
    }

    /**
     * MINI returns the system numeric date format and SHORT the system medium one; the fixed
     * patterns use Locale.US, so MMM always yields English month abbreviations.
     */
    public DateFormat createDateFormat(Context context) {
        switch (this) {
            case MINI:
                return android.text.format.DateFormat.getDateFormat(context);
            case SHORT:
                return android.text.format.DateFormat.getMediumDateFormat(context);
            case LONG:
                return android.text.format.DateFormat.getLongDateFormat(context);
            case DD_MM_YYYY:
            case YYYY_MM_DD:
            case MM_DD_YYYY:
            case YYYY_MM_DD_ISO:
            case DD_MM_YYYY_DOT:
            case DD_MM_YY:
            case DD_MMM_YYYY:
            case MMM_DD_YYYY:
                return new SimpleDateFormat(pattern, Locale.US);
            default:
                return android.text.format.DateFormat.getDateFormat(context);
        }
    }

    public int getDisplayName() {
        return displayName;
    }

    /**
     * Formats the current moment; if building or formatting fails, the raw pattern is shown
     * instead, or an empty string for the three system-based constants.
     */
    public String getLocalizedExample() {
        try {
            return createDateFormat(ModuleAppConfig.instance).format(new Date());
        } catch (Exception e) {
            return pattern == null ? "" : pattern;
        }
    }

    @Override
    public String toString() {
        String example = getLocalizedExample();
        // An empty example leaves just the label, with no empty parentheses.
        if (example.isEmpty()) {
            return ModuleAppConfig.instance.getString(getDisplayName());
        }
        StringBuilder builder = new StringBuilder();
        ToastHelper.appendResourceString(
            ModuleAppConfig.instance,
            getDisplayName(),
            builder,
            " ("
        );
        // unicodeWrap isolates the example's text direction so its digits and separators keep
        // their order inside a right-to-left label.
        builder.append(androidx.core.text.BidiFormatter.getInstance().unicodeWrap(example));
        builder.append(")");
        return builder.toString();
    }
}
