/*
 * Static factory for IconDrawable glyph icons. Each method fixes its own mix of size, padding,
 * colour, background and corner rounding in dp, and every drawable gets ModuleAppConfig.instance
 * as its context. Colours come from ThemeColors values, colour resources, hex strings or raw ints.
 * getIconColorComponents keeps the image background colour as normalised floats in a shared static
 * array.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;

public abstract class IconFactory {
    /**
     * Filled by getIconColorComponents on its first successful call and returned as is after that.
     * This class never resets it, so a later change to the theme colour is not picked up.
     */
    public static float[] cachedColors;

    /**
     * The plain icon: the theme's icon colour at 24dp.
     */
    public static IconDrawable create(MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.color(ThemeColors.iconPrimaryColor);
        icon.sizeDp(24);
        return icon;
    }

    /**
     * The colour comes from the icon_color resource, and sizeDp and padding pass straight through;
     * createAccentIcon, for example, calls this with 24 and 2.
     */
    public static IconDrawable createIcon(MaterialIcon iconText, int sizeDp, int padding) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(R.color.icon_color);
        icon.paddingDp(padding);
        icon.sizeDp(sizeDp);
        return icon;
    }

    /**
     * Returns red, green, blue and alpha of the image background colour, each scaled to the range
     * 0 to 1.
     */
    public static float[] getIconColorComponents() {
        try {
            float[] colors = cachedColors;
            // The cached array itself is returned, so a caller that writes into it changes what
            // every later caller sees.
            if (colors != null) {
                return colors;
            }
            int color = ThemeColors.imageBackgroundColor;
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int a = Color.alpha(color);
            // Dividing by 255f keeps the division in floats. For example, a channel of 255 gives
            // 1.0 and 51 gives 0.2, where integer division would give only 0 or 1.
            cachedColors = new float[]{r / 255f, g / 255f, b / 255f, a / 255f};
            return cachedColors;
        } catch (Exception e) {
            // The fallback, zero for each colour channel and full alpha, is not cached, so the
            // next call tries the theme colour again.
            ErrorLogger.log(e);
            return new float[]{0, 0, 0, 1};
        }
    }

    /**
     * Both the background and the glyph colours are resource IDs, drawn with 12dp corners and 6dp
     * padding inside 24dp.
     */
    public static IconDrawable createSizedIcon(MaterialIcon iconText, int backgroundColorResId, int iconColorResId) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.roundedCornersDp(12);
        icon.backgroundColorRes(backgroundColorResId);
        icon.colorRes(iconColorResId);
        icon.paddingDp(6);
        icon.sizeDp(24);
        return icon;
    }

    public static IconDrawable createWhiteIcon(MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(R.color.white);
        icon.paddingDp(5);
        icon.sizeDp(32);
        return icon;
    }

    /**
     * The extension is tested against a fixed order of types and the first match wins; .docx is
     * tested before .doc and .pptx before .ppt. Anything unmatched returns null, so callers must
     * handle that.
     */
    public static IconDrawable getFileTypeIcon(String ext) {
        MaterialIcon iconText;
        int colorInt;

        // Only .pdf and .zip are literal strings here; the other extensions come from
        // DocumentSubTypeEnum.
        if (DocScannerUtils2.hasExtension(ext, ".pdf")) {
            iconText = CustomCDSFont.Icon.cds_document_file_pdf1;
            colorInt = Color.parseColor("#F40F02");
        } else if (DocScannerUtils2.hasExtension(ext, ".zip")) {
            iconText = CommunityMaterial.Icon3.cmd_zip_box;
            colorInt = ThemeColors.secondaryColor;
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.DOCX.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_docx1;
            colorInt = Color.parseColor("#417CFF");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.PPTX.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_ppt1;
            colorInt = Color.parseColor("#FA8207");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.XLSX.extension) ||
                DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.XLS.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_xlsx1;
            colorInt = Color.parseColor("#1D6F42");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.DOC.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_doc1;
            colorInt = Color.parseColor("#417CFF");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.PPT.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_ppt1;
            colorInt = Color.parseColor("#FA8207");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.TXT.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_txt1;
            colorInt = Color.parseColor("#12C4A4");
        } else if (DocScannerUtils2.hasExtension(ext, DocumentSubTypeEnum.ODT.extension)) {
            iconText = CustomCDSFont.Icon.cds_document_file_odt1;
            colorInt = Color.parseColor("#800080");
        } else {
            return null;
        }

        // Only the glyph and colour are set, with no size or padding, unlike every other factory
        // in this class.
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.color(colorInt);
        return icon;
    }

    /**
     * Selected, pressed or focused gives the secondary colour, and an otherwise enabled view gets
     * the primary icon colour.
     */
    public static IconDrawable createSelectableIcon(MaterialIcon iconText) {
        int selectedColor = ThemeColors.secondaryColor;
        int normalColor = ThemeColors.iconPrimaryColor;

        // Create color state list
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_enabled}, // enabled
        };

        // Each colour pairs with the state row at the same index, and ColorStateList uses the
        // first row the view's state matches. The enabled row must stay last, or an enabled and
        // selected view would match it first and lose the selected colour.
        int[] colors = new int[]{
                selectedColor,
                selectedColor,
                selectedColor,
                normalColor
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.color(colorStateList);
        icon.paddingDp(6);
        icon.sizeDp(30);
        return icon;
    }

    /**
     * Unlike the others, this takes a CommunityMaterial.Icon that goes straight to the
     * constructor. Its background and glyph colours are raw ARGB ints, and the background colour
     * is set before enableBackground.
     */
    public static IconDrawable createGrayIcon(CommunityMaterial.Icon iconData) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance, iconData);
        icon.sizeDp(24);
        icon.paddingDp(2);
        icon.backgroundColor(-7829368);
        icon.enableBackground();
        icon.color(-1);
        return icon;
    }

    /**
     * Transparent fill with a 1dp contour and glyph both in the secondary colour, drawn with 12dp
     * corners.
     */
    public static IconDrawable createTransparentIcon(MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.roundedCornersDp(12);
        icon.backgroundColorRes(R.color.transparent);
        icon.contourWidthDp(1);
        icon.contourColor(ThemeColors.secondaryColor);
        icon.color(ThemeColors.secondaryColor);
        icon.paddingDp(5);
        icon.sizeDp(24);
        return icon;
    }

    /**
     * The size comes before the glyph here, the reverse of createIcon's parameter order.
     */
    public static IconDrawable createWhiteSizedIcon(int sizeDp, MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(R.color.white);
        icon.paddingDp(3);
        icon.sizeDp(sizeDp);
        return icon;
    }

    /**
     * The theme colour set here overrides the icon_color resource that createIcon applied.
     */
    public static IconDrawable createAccentIcon(MaterialIcon iconText) {
        IconDrawable icon = createIcon(iconText, 24, 2);
        icon.color(ThemeColors.iconPrimaryColor);
        return icon;
    }

    public static IconDrawable createPrimaryDarkIcon(MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(R.color.colorPrimaryDark);
        icon.paddingDp(8);
        icon.sizeDp(30);
        return icon;
    }

    public static IconDrawable createColoredIcon(int colorResId, MaterialIcon iconData) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconData);
        icon.colorRes(colorResId);
        icon.paddingDp(1);
        icon.sizeDp(24);
        return icon;
    }

    public static IconDrawable createWhiteLargeIcon(MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(R.color.white);
        icon.sizeDp(24);
        return icon;
    }

    /**
     * Same as createColoredIcon, plus a filled background from the gray_lite_color resource
     * resolved through ResourceHelper.
     */
    public static IconDrawable createOutlinedIcon(int iconColorResId, MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(iconText);
        icon.colorRes(iconColorResId);
        icon.paddingDp(1);
        icon.sizeDp(24);
        icon.enableBackground();
        icon.backgroundColor(ResourceHelper.getColor(R.color.gray_lite_color));
        return icon;
    }

    /**
     * Installs a 28dp icon in iconSecondaryColor directly as the toolbar's navigation icon instead
     * of returning it.
     */
    public static void setToolbarNavigationIcon(Toolbar toolbar, MaterialIcon iconText) {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance, iconText);
        icon.sizeDp(28);
        icon.paddingDp(6);
        icon.color(ThemeColors.iconSecondaryColor);
        toolbar.setNavigationIcon(icon);
    }
}
