/*
 * Describes the styles a user can pick for showing document dates and renders a Date in the chosen
 * style. Each constant carries either fixed SimpleDateFormat patterns or skeletons localized
 * through Android's DateFormat, in a full and a compact variant, plus a flag for relative time-ago
 * text. fromStoredValue maps a saved setting string to a constant, format produces the text, and
 * getPreviewText formats fixed sample dates so a picker can show each choice.
 */
package com.cv.bellafen.common.enums;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ErrorLogger;

public enum DisplayDateFormatEnum {

    /**
     * The only relative constant: its full form is delegated to DateUtils, while its compact form
     * falls back to the yMd skeleton because both of its patterns are null.
     */
    RELATIVE_TIME_FORMAT(
        R.string.relative_time_format,
        "yMd",
        "yMd",
        null,
        null,
        true
    ),

    LOCALE_SHORT_DATE(R.string.short_date_format, "yMd", "yMd", null, null, false),
    LOCALE_MEDIUM_DATE(R.string.medium_date_format, "yMMMd", "yMd", null, null, false),
    LOCALE_LONG_DATE(R.string.long_date_format, "yMMMMd", "yMd", null, null, false),
    LOCALE_EXTRA_LONG_DATE(R.string.extra_long_date_format, "yMMMMEEEEd", "yMd", null, null, false),

    LOCALE_MEDIUM_DATE_TIME_12(R.string.localized_medium_date_time_12h, "yMMMdhm", "yMd", null, null, false),
    LOCALE_MEDIUM_DATE_TIME_24(R.string.localized_medium_date_time_24h, "yMMMdHm", "yMd", null, null, false),
    LOCALE_LONG_DATE_TIME_12(R.string.localized_long_date_time_12h, "yMMMMdhm", "yMd", null, null, false),
    LOCALE_LONG_DATE_TIME_24(R.string.localized_long_date_time_24h, "yMMMMdHm", "yMd", null, null, false),

    /**
     * From here on the constants use explicit patterns with null skeletons; compact variants use a
     * two-digit year and, for 12-hour times, drop the hour's leading zero.
     */
    DD_MM_YYYY(R.string.dd_mm_yyy_slash, null, null, "dd/MM/yyyy", "dd/MM/yy", false),
    MM_DD_YYYY(R.string.mm_dd_yyyy_slash, null, null, "MM/dd/yyyy", "MM/dd/yy", false),
    YYYY_MM_DD(R.string.yyyy_mm_dd_iso, null, null, "yyyy-MM-dd", "yy-MM-dd", false),
    DD_MM_YYYY_DOT(R.string.dd_mm_yyyy_dot, null, null, "dd.MM.yyyy", "dd.MM.yy", false),
    DD_MMM_YYYY(R.string.dd_mmm_yyyy, null, null, "dd MMM yyyy", "dd MMM yy", false),
    MMM_DD_YYYY(R.string.mmm_dd_yyyy, null, null, "MMM dd, yyyy", "MMM dd, yy", false),

    LOCALE_DATE_TIME_12(R.string.localized_date_time_12h, "yMdhm", "yMd", null, null, false),
    LOCALE_DATE_TIME_24(R.string.localized_date_time_24h, "yMdHm", "yMd", null, null, false),

    DD_MM_YYYY_TIME_12(R.string.dd_mm_yyyy_time_12h, null, null, "dd/MM/yyyy, hh:mm a", "dd/MM/yy, h:mm a", false),
    DD_MM_YYYY_TIME_24(R.string.dd_mm_yyyy_time_24h, null, null, "dd/MM/yyyy, HH:mm", "dd/MM/yy, HH:mm", false),
    MM_DD_YYYY_TIME_12(R.string.mm_dd_yyyy_time_12h, null, null, "MM/dd/yyyy, hh:mm a", "MM/dd/yy, h:mm a", false),
    MM_DD_YYYY_TIME_24(R.string.mm_dd_yyyy_time_24h, null, null, "MM/dd/yyyy, HH:mm", "MM/dd/yy, HH:mm", false),
    YYYY_MM_DD_TIME_12(R.string.yyyy_mm_dd_time_12h, null, null, "yyyy-MM-dd, hh:mm a", "yy-MM-dd, h:mm a", false),
    YYYY_MM_DD_TIME_24(R.string.yyyy_mm_dd_time_24h, null, null, "yyyy-MM-dd, HH:mm", "yy-MM-dd, HH:mm", false);

    /**
     * Built once when the enum class is initialised, so previews keep showing that moment rather
     * than the time they are drawn; milliseconds are zeroed.
     */
    private static final Date SAMPLE_DATE = buildSampleDate();
    /**
     * Five minutes before class initialisation, so the relative preview describes a past moment;
     * the longer the app runs, the older the preview text reads.
     */
    private static final Date SAMPLE_DATE_RELATIVE_FORMAT = buildSampleDateRelativeFormat();
    private final int displayName;
    /**
     * A skeleton lists the wanted fields (yMMMd is year, abbreviated month and day) and is turned
     * into a locale-ordered pattern; a null skeleton means the constant relies on its pattern.
     */
    private final String fullSkeleton;
    private final String compactSkeleton;
    private final String fullPattern;
    private final String compactPattern;
    private final boolean relative;

    DisplayDateFormatEnum(
        int displayName,
        String fullSkeleton,
        String compactSkeleton,
        String fullPattern,
        String compactPattern,
        boolean relative
    ) {
        this.displayName = displayName;
        this.fullSkeleton = fullSkeleton;
        this.compactSkeleton = compactSkeleton;
        this.fullPattern = fullPattern;
        this.compactPattern = compactPattern;
        this.relative = relative;
    }

    private static Date buildSampleDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date buildSampleDateRelativeFormat() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -5);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Produces Android's relative span text for a date measured against now; any failure,
     * including a null date, is logged and yields an empty string.
     */
    public static String formatDateByAndroidAgoSystem(Date dateObj) {
        String dateStr = "";
        try {
            long dateDifference = Math.abs(System.currentTimeMillis() - dateObj.getTime());
            // Whole days by integer division, e.g. a difference of 864,000,000 ms / 86,400,000
            // gives 10 days; Math.abs makes future dates count the same way as past ones.
            long numOfDays = dateDifference / (1000 * 60 * 60 * 24);
            // From 7 to 30 days inclusive the span is rounded to weeks, so 10 days shows as a week
            // phrase instead of a day count; outside that range the single-argument overload is
            // used.
            if (numOfDays >= 7 && numOfDays <= 30) {
                long ONE_WEEK_MILLIS = 1000L * 60 * 60 * 24 * 7;
                dateStr = String.valueOf(DateUtils.getRelativeTimeSpanString(dateObj.getTime(), System.currentTimeMillis(), ONE_WEEK_MILLIS));
            } else {
                dateStr = String.valueOf(DateUtils.getRelativeTimeSpanString(dateObj.getTime()));
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
            return "";
        }
        return dateStr;
    }

    /**
     * Never returns null: empty or null input and any unrecognised text give RELATIVE_TIME_FORMAT,
     * because valueOf's exception for unknown names is caught below.
     */
    public static DisplayDateFormatEnum fromStoredValue(String storedValue) {
        if (TextUtils.isEmpty(storedValue)) {
            return RELATIVE_TIME_FORMAT;
        }

        // Trimming and uppercasing with Locale.US makes " dd_mm_yyyy " match DD_MM_YYYY regardless
        // of the device locale's case rules.
        String value = storedValue.trim().toUpperCase(Locale.US);
        switch (value) {
            case "LONG":
            case "LOCALE_LONG_DATE":
                return LOCALE_LONG_DATE;
            case "SHORT":
            // SHORT, SHORT_NEW and COMPACT are not constant names here; all three resolve to
            // LOCALE_SHORT_DATE, and YYYY_MM_DD_ISO below resolves to YYYY_MM_DD.
            case "SHORT_NEW":
            case "COMPACT":
            case "LOCALE_SHORT_DATE":
                return LOCALE_SHORT_DATE;
            case "MEDIUM":
            case "LOCALE_MEDIUM_DATE":
                return LOCALE_MEDIUM_DATE;
            case "DD_MMM_YYYY":
                return DD_MMM_YYYY;
            case "DD_MM_YYYY":
                return DD_MM_YYYY;
            case "DD_MM_YYYY_DOT":
                return DD_MM_YYYY_DOT;
            case "YYYY_MM_DD":
            case "YYYY_MM_DD_ISO":
                return YYYY_MM_DD;
            case "DD_MM_YYYY_TIME_24":
                return DD_MM_YYYY_TIME_24;
            case "DD_MM_YYYY_TIME_12":
                return DD_MM_YYYY_TIME_12;
            case "MM_DD_YYYY":
                return MM_DD_YYYY;
            case "MM_DD_YYYY_TIME_12":
                return MM_DD_YYYY_TIME_12;
            case "MM_DD_YYYY_TIME_24":
                return MM_DD_YYYY_TIME_24;
            case "YYYY_MM_DD_TIME_12":
                return YYYY_MM_DD_TIME_12;
            case "YYYY_MM_DD_TIME_24":
                return YYYY_MM_DD_TIME_24;
            case "MMM_DD_YYYY":
                return MMM_DD_YYYY;
            case "LOCALE_LONG_DATE_TIME_12":
                return LOCALE_LONG_DATE_TIME_12;
            case "LOCALE_LONG_DATE_TIME_24":
                return LOCALE_LONG_DATE_TIME_24;
            case "LOCALE_MEDIUM_DATE_TIME_12":
                return LOCALE_MEDIUM_DATE_TIME_12;
            case "LOCALE_MEDIUM_DATE_TIME_24":
                return LOCALE_MEDIUM_DATE_TIME_24;
            case "LOCALE_DATE_TIME_12":
                return LOCALE_DATE_TIME_12;
            case "LOCALE_DATE_TIME_24":
                return LOCALE_DATE_TIME_24;
            case "RELATIVE_TIME_FORMAT":
                return RELATIVE_TIME_FORMAT;
            default:
                try {
                    return valueOf(value);
                } catch (Exception e) {
                    return RELATIVE_TIME_FORMAT;
                }
        }
    }

    /**
     * A null date gives an empty string; shortFormat selects the compact pattern or skeleton
     * instead of the full one.
     */
    public String format(Date date, boolean shortFormat) {
        if (date == null) {
            return "";
        }
        // Only the full form of a relative constant produces relative text; asking for the short
        // form falls through to the compact skeleton.
        if (relative && !shortFormat) {
            return formatDateByAndroidAgoSystem(date);
        }

        String pattern = shortFormat ? compactPattern : fullPattern;
        String skeleton = shortFormat ? compactSkeleton : fullSkeleton;

        // A non-empty pattern wins over the skeleton; for example DD_MM_YYYY with shortFormat true
        // uses dd/MM/yy, and month names from MMM follow the default locale.
        if (!TextUtils.isEmpty(pattern)) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }

        // Skeleton constants get a pattern ordered for the default locale, so yMd gives day-first
        // or month-first numbers depending on the device setting.
        if (!TextUtils.isEmpty(skeleton)) {
            return new SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton),
                Locale.getDefault()
            ).format(date);
        }

        return "";
    }

    public String getDisplayName() {
        return ModuleAppConfig.instance.getString(displayName);
    }

    /**
     * Relative constants use the earlier sample so that the full-form preview reads as a moment in
     * the past.
     */
    public String getPreviewText(boolean shortFormat) {
        if (relative) {
            return format(SAMPLE_DATE_RELATIVE_FORMAT, shortFormat);
        }
        return format(SAMPLE_DATE, shortFormat);
    }

    public boolean isRelative() {
        return relative;
    }

    /**
     * Every constant listed below also contains _TIME_ in its name, so the result is true exactly
     * for the constants whose names contain it.
     */
    public boolean showsTime() {
        return name().contains("_TIME_")
            || this == LOCALE_DATE_TIME_12
            || this == LOCALE_DATE_TIME_24
            || this == LOCALE_MEDIUM_DATE_TIME_12
            || this == LOCALE_MEDIUM_DATE_TIME_24
            || this == LOCALE_LONG_DATE_TIME_12
            || this == LOCALE_LONG_DATE_TIME_24;
    }
}
