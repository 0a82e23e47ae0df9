/*
 * Supplies the default header and footer settings for generated PDFs, plus typed accessors that
 * read user overrides from the app's shared preferences. The defaults are filled once in the
 * static initializer, partly from app string resources. Each getter takes a preference key and a
 * fallback, and returns the fallback whenever reading or converting the stored value throws; every
 * getter except getPositionPref logs such failures.
 */
package unnamed;

import android.util.Log;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.PageLayoutManager.PositionType;
import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PdfDefaults
{
    public static final String sampleTitle;
    public static final int sampleTitleSize;
    public static final String sampleSubtitle;
    public static final int sampleSubtitleSize;
    public static final String defaultTitle;
    public static final int defaultTitleSize;
    public static final String defaultSubtitle;
    public static final int defaultSubtitleSize;
    public static final String pageNumberText;
    public static final PositionType headerPosition;
    public static final java.awt.Color titleColor;
    public static final java.awt.Color subtitleColor;
    public static final java.awt.Color footerColor;
    public static final java.awt.Color pageNumberColor;
    public static final java.awt.Color defaultColor;
    public static final IPDFFontFamily titleFont;
    public static final IPDFFontFamily subtitleFont;
    public static final IPDFFontFamily pageNumberFont;
    public static final int marginBetweenBodyAndHeaderFooter;
    public static final int pageNumberSize;
    public static final boolean showTitle;
    public static final boolean showSubtitle;
    public static final boolean showPageNumber;
    public static final int pageStartNumber = 1;
    public static ArrayList getAvailableFonts()
    {
        // Builds a new modifiable list on each call, so callers may change it; UNDEFINED is always
        // last.
        return new ArrayList(Arrays.asList(new IPDFFontFamily[] { IPDFFontFamily.TIMES_ROMAN, IPDFFontFamily.COURIER, IPDFFontFamily.HELVETICA, IPDFFontFamily.SYMBOL, IPDFFontFamily.ZAPFDINGBATS, IPDFFontFamily.UNDEFINED }));
    }
    public static int getAlignmentCode(final String key, final PositionType defaultValue) {
        // Maps the stored position to an alignment code: ALIGN_CENTER gives 1, ALIGN_RIGHT gives
        // 2, and every other value, including a fallback after a bad preference, gives 0.
        int code = 0;
        final PositionType positionPref = getPositionPref(key, defaultValue);
        if (positionPref == PositionType.ALIGN_CENTER) {
            code = 1;
        }
        else if (positionPref == PositionType.ALIGN_RIGHT) {
            code = 2;
        }
        return code;
    }
    public static boolean getBoolPref(final String key, final boolean defaultValue) {
        try {
            return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(key, defaultValue);
        }
        catch (Exception ex) {
            Log.e(PdfDefaults.class.getSimpleName(), "Error:", ex);
            return defaultValue;
        }
    }
    public static java.awt.Color getColorPref(final String key, final java.awt.Color defaultValue) {
        try {
            // The fallback is passed as hashCode, which for java.awt.Color is its packed ARGB int;
            // new Color(int) reads only the RGB bits and makes the result opaque, so BLACK
            // round-trips to opaque black.
            return new java.awt.Color(ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt(key, defaultValue.hashCode()));
        }
        catch (Exception ex) {
            Log.e(PdfDefaults.class.getSimpleName(), "Error:", ex);
            return defaultValue;
        }
    }
    public static IPDFFontFamily getFontFamilyPref(final String key, final IPDFFontFamily defaultValue) {
        try {
            // valueOf throws for a stored name that is not a constant, or for null, and the catch
            // then returns defaultValue.
            return IPDFFontFamily.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(key, defaultValue.name()));
        }
        catch (Exception ex) {
            Log.e(PdfDefaults.class.getSimpleName(), "Error:", ex);
            return defaultValue;
        }
    }
    /**
     * Takes the default first and the key second, the reverse of the other getters.
     */
    public static int getIntPref(final int defaultValue, final String key) {
        try {
            return ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt(key, defaultValue);
        }
        catch (Exception ex) {
            Log.e(PdfDefaults.class.getSimpleName(), "Error:", ex);
            return defaultValue;
        }
    }
    public static PositionType getPositionPref(final String key, final PositionType defaultValue) {
        try {
            return PositionType.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(key, defaultValue.name()));
        }
        catch (Exception ex) {
            // Unlike the other getters, a failure here is not logged.
            return defaultValue;
        }
    }
    public static String getStringPref(final String key, final String defaultValue) {
        try {
            return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(key, defaultValue);
        }
        catch (Exception ex) {
            Log.e(PdfDefaults.class.getSimpleName(), "Error:", ex);
            return defaultValue;
        }
    }
    static {
        // Runs when the class is first used and needs ModuleAppConfig.instance to be set, since it
        // reads string resources; if that throws, class initialization fails. The sample and
        // default title and subtitle share the same resources and sizes (20 and 16).
        sampleTitle = ModuleAppConfig.instance.getString(R.string.sample_title);
        sampleTitleSize = 20;
        sampleSubtitle = ModuleAppConfig.instance.getString(R.string.subtitle_sample);
        sampleSubtitleSize = 16;
        defaultTitle = ModuleAppConfig.instance.getString(R.string.sample_title);
        defaultTitleSize = 20;
        defaultSubtitle = ModuleAppConfig.instance.getString(R.string.subtitle_sample);
        defaultSubtitleSize = 16;
        pageNumberText = ModuleAppConfig.instance.getString(R.string.page_number_text);
        headerPosition = PositionType.HEADER;
        titleColor = java.awt.Color.BLACK;
        subtitleColor = java.awt.Color.BLACK;
        footerColor = java.awt.Color.BLACK;
        pageNumberColor = java.awt.Color.BLACK;
        defaultColor = java.awt.Color.BLACK;
        titleFont = IPDFFontFamily.TIMES_ROMAN;
        subtitleFont = IPDFFontFamily.TIMES_ROMAN;
        pageNumberFont = IPDFFontFamily.TIMES_ROMAN;
        marginBetweenBodyAndHeaderFooter = 12;
        pageNumberSize = 14;
        showTitle = true;
        showSubtitle = true;
        showPageNumber = true;
    }
}
