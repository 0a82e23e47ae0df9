/*
 * Lists the document color filters offered in the editor, each with a label resource, an icon and
 * a bitmap-filter flag. It turns each constant into a filter configuration object.
 * getDocFilterConfig is the main entry: it picks a config class, or builds a strength config from
 * fixed numbers, per constant. Every constant without its own branch gets a fallback with
 * adjustment turned off. getEnumByStringSafely restores a constant from its stored identifier, and
 * getDefault names the starting choice.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.ColorPopDocFilterConfig;
import com.cv.docscanner.model.ContrastBWFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.cv.docscanner.model.VibrantDocFilterConfig;
import com.cv.docscanner.model.VividDocFilterConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ErrorLogger;
import unnamed.MaterialIcon;

public enum ColorOptionEnum {
    /**
     * BW through ORIGINAL use the single-value constructor, which sets isBitmapFilter false. Every
     * constant below except SIMPLE_COLOR_FILTER passes true.
     */
    BW(R.string.black_white, CommunityMaterial.Icon2.cmd_image_filter_black_white, 8f),
    BW1(R.string.black_white_three, CommunityMaterial.Icon.cmd_bowling, 3f),
    BW2(R.string.black_white_two, CommunityMaterial.Icon.cmd_creation, 4.5f),
    COLOR1(R.string.color, CommunityMaterial.Icon2.cmd_flower, 6.0f),
    GRAY(R.string.gray, CommunityMaterial.Icon2.cmd_gradient, 1.0f),
    ORIGINAL(R.string.original, CommunityMaterial.Icon2.cmd_image, 0.0f),
    BW_OPEN_CV_FILTER(
            R.string.ocv_bw,
            CommunityMaterial.Icon2.cmd_image,
            10.15f,
            true
    ),
    COLOR_OPEN_CV_FILTER(
            R.string.ocv_color,
            CommunityMaterial.Icon2.cmd_image,
            10.15f,
            true
    ),
    TEST_OPEN_CV_FILTER(
            R.string.ocv_test,
            CommunityMaterial.Icon2.cmd_image,
            10.15f,
            true
    ),
    NATIVE_COLOR_BRIGHTNESS_FILTER(
            R.string.vibrant,
            CommunityMaterial.Icon2.cmd_image,
            0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, true
    ),
    NATIVE_COLOR_FILTER(
            R.string.soft_tune,
            CommunityMaterial.Icon2.cmd_image,
            .6f, 10, 0, true
    ),
    NATIVE_BW_FILTER(
            R.string.native_bw_filter,
            CommunityMaterial.Icon2.cmd_image,
            .6f, 20, 230, true
    ),
    SIMPLE_COLOR_FILTER(
            R.string.color_pop,
            CommunityMaterial.Icon2.cmd_image,
            0.1f, 1f, 0, false
    ),
    NEW_BLACK_AND_WHITE(
            R.string.sharp_black,
            CommunityMaterial.Icon2.cmd_image,
            0.1f, 1f, 0, true
    ),

    NEW_VIVID_FILTER(
            R.string.vivid_light,
            CommunityMaterial.Icon2.cmd_image,
            true
    ),
    NEW_VIVID_CONTRAST_BW_FILTER(
            R.string.contrast_bw,
            CommunityMaterial.Icon2.cmd_image,
            true
    );
    /**
     * String resource id of the label, not the constant identifier that name() returns; getName
     * resolves it to text.
     */
    public final int name;
    public final MaterialIcon icon;
    boolean isBitmapFilter;

    ColorOptionEnum(int name, MaterialIcon icon, float value) {
        this.name = name;
        this.icon = icon;
        isBitmapFilter = false;
    }

    ColorOptionEnum(int name, MaterialIcon icon, float value, boolean isBitmapFilter) {
        this.name = name;
        this.icon = icon;
        this.isBitmapFilter = isBitmapFilter;
    }

    ColorOptionEnum(int name, MaterialIcon icon, float value, float value1, float value2, boolean isBitmapFilter) {
        this(name, icon, value, isBitmapFilter);
    }

    /**
     * Delegates to the single-value constructor, which sets the flag false, then overwrites it
     * with the given flag. This works only because the delegate runs first.
     */
    ColorOptionEnum(int name, MaterialIcon icon, boolean isBitmapFilter) {
        this(name, icon, 0f);
        this.isBitmapFilter = isBitmapFilter;
    }

    ColorOptionEnum(int name, MaterialIcon icon, float value, float value1, float value2, float value3, float value4, float value5, boolean isBitmapFilter) {
        this.name = name;
        this.icon = icon;
        this.isBitmapFilter = isBitmapFilter;
    }

    /**
     * A caller with no stored choice starts from NEW_VIVID_FILTER.
     */
    public static ColorOptionEnum getDefault() {
        return NEW_VIVID_FILTER;
    }

    /**
     * Matches the constant identifier, such as "BW2", not the localized label. Null or empty input
     * returns null without logging. An unknown identifier makes valueOf throw
     * IllegalArgumentException, which is logged, and the method also returns null.
     */
    public static ColorOptionEnum getEnumByStringSafely(String name) {
        try {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            return ColorOptionEnum.valueOf(name);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Same as passing AUTO strength.
     */
    public AbstractDocFilterConfig getDocFilterConfig() {
        return getDocFilterConfig(FilterStrengthEnum.AUTO);
    }

    /**
     * Constants that have their own config class hand the strength to that class. BW, BW2 and the
     * two OpenCV entries instead build a DocFilterStrengthConfig with their own starting value and
     * list of step values.
     */
    public AbstractDocFilterConfig getDocFilterConfig(FilterStrengthEnum filterStrengthEnum) {
        if (this == NEW_VIVID_FILTER) {
            return new VividDocFilterConfig().setStrength(filterStrengthEnum);
        } else if (this == NEW_VIVID_CONTRAST_BW_FILTER) {
            return new ContrastBWFilterConfig().setStrength(filterStrengthEnum);
        } else if (this == NATIVE_COLOR_BRIGHTNESS_FILTER) {
            return new VibrantDocFilterConfig().setStrength(filterStrengthEnum);
        } else if (this == NATIVE_COLOR_FILTER) {
            return new SoftToneDocFilterConfig().setStrength(filterStrengthEnum);
        } else if (this == NEW_BLACK_AND_WHITE) {
            // Ignores the requested strength. Fixed values with adjustment disabled make this
            // option give the same settings every time.
            VibrantDocFilterConfig docFilterConfig = new VibrantDocFilterConfig();
            docFilterConfig.setConfigAdjustEnabled(false);//disable settings
            docFilterConfig.filterStrength = 0.1f;//low saturation so always grayscale image
            docFilterConfig.darknessValue = 1f;//max darkness value for sharp black and white
            return docFilterConfig;
        } else if (this == ColorOptionEnum.BW_OPEN_CV_FILTER) {
            // The starting value, 0.28 here, is passed again as the last setStrength argument. The
            // label reads brightness here and enhancement in the other strength-config branches.
            DocFilterStrengthConfig docFilterConfig = new DocFilterStrengthConfig(0, 1, 0.28f)
                    .setValueLabel(ModuleAppConfig.instance.getString(R.string.brightness));
            docFilterConfig.setStrength(filterStrengthEnum, 0.1f, 0.3f, 0.6f, 1f, docFilterConfig.value);
            return docFilterConfig;
        } else if (this == ColorOptionEnum.COLOR_OPEN_CV_FILTER) {
            DocFilterStrengthConfig docFilterConfig = new DocFilterStrengthConfig(0, 1, 0.4f)
                    .setValueLabel(ModuleAppConfig.instance.getString(R.string.enhancement));
            docFilterConfig.setStrength(filterStrengthEnum, 0.1f, 0.3f, 0.6f, 1f, docFilterConfig.value);
            return docFilterConfig;
        } else if (this == ColorOptionEnum.BW) {
            DocFilterStrengthConfig docFilterConfig = new DocFilterStrengthConfig(0, 1, 0.66f)
                    .setValueLabel(ModuleAppConfig.instance.getString(R.string.enhancement));
            docFilterConfig.setStrength(filterStrengthEnum, 0.1f, 0.3f, 0.6f, 1f, docFilterConfig.value);
            return docFilterConfig;
        } else if (this == ColorOptionEnum.BW2) {
            DocFilterStrengthConfig docFilterConfig = new DocFilterStrengthConfig(0, 1, 0.75f)
                    .setValueLabel(ModuleAppConfig.instance.getString(R.string.enhancement));
            // BW2 uses larger steps (0.25, 0.5, 0.8, 1) than the 0.1, 0.3, 0.6, 1 shared by BW and
            // both OpenCV entries.
            docFilterConfig.setStrength(filterStrengthEnum, 0.25f, 0.5f, 0.8f, 1f, docFilterConfig.value);
            return docFilterConfig;
        } else if (this == SIMPLE_COLOR_FILTER) {
            return new ColorPopDocFilterConfig().setStrength(filterStrengthEnum);
        }
        // Reached by BW1, COLOR1, GRAY, ORIGINAL, TEST_OPEN_CV_FILTER and NATIVE_BW_FILTER: a
        // default strength config with adjustment disabled.
        return new DocFilterStrengthConfig().setConfigAdjustEnabled(false);
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Resolves the resource each time it is called, through the app-wide instance.
     */
    public String getName() {
        return ModuleAppConfig.instance.getString(name);
    }

    public boolean isBitmapFilter() {
        return isBitmapFilter;
    }

    /**
     * Returns the localized label, so toString output is not accepted by getEnumByStringSafely.
     */
    @Override
    public String toString() {
        return getName();
    }
}
