/*
 * Enumerates image color filter choices, each pairing a string resource id and an icon with up to
 * six preset float values and a flag marking it as a bitmap filter. The constructor overloads
 * chain into one another, so shorter forms leave the remaining values at 0. getName turns the
 * stored id into text through ResourceHelper, and toString returns that same text.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import com.mikepenz.community_material_typeface_library.CommunityMaterial.Icon;
import com.mikepenz.community_material_typeface_library.CommunityMaterial.Icon2;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.common.helper.ResourceHelper;
import bellafen.editor.R;

public enum ColorOptionEnum {

    /**
     * These six use the three-argument constructor, so the bitmap flag is false and the second,
     * third and GLSL values all stay 0.
     */
    BW(R.string.black_white, Icon2.cmd_image_filter_black_white, 8f),
    BW1(R.string.black_white_three, Icon.cmd_bowling, 3f),
    BW2(R.string.black_white_two, Icon.cmd_creation, 4.5f),
    COLOR1(R.string.color, Icon.cmd_flower, 6f),
    GRAY(R.string.gray, Icon.cmd_gradient, 1f),
    ORIGINAL(R.string.original, Icon2.cmd_image, 0f),


    /**
     * The four-argument form sets only the first value and the bitmap flag; the other five values
     * stay 0.
     */
    BW_OPEN_CV_FILTER(R.string.ocv_bw, Icon2.cmd_image, 10.15f, true),
    COLOR_OPEN_CV_FILTER(R.string.ocv_color, Icon2.cmd_image, 10.15f, true),
    TEST_OPEN_CV_FILTER(R.string.ocv_test, Icon2.cmd_image, 10.15f, true),

    /**
     * The only entry built with the nine-argument form, here with every value 0; getDefault
     * returns it.
     */
    NATIVE_COLOR_BRIGHTNESS_FILTER(R.string.color, Icon2.cmd_image, 0f, 0f, 0f, 0f, 0f, 0f, true),
    /**
     * The six-argument form sets three default values and the flag, while the GLSL values stay 0.
     */
    NATIVE_COLOR_FILTER(R.string.colo_1, Icon2.cmd_image, 0.6f, 10f, 0f, true),
    NATIVE_BW_FILTER(R.string.native_bw_filter, Icon2.cmd_image, 0.6f, 20f, 230f, true),
    /**
     * The int literal 0 widens to 0f. Among the six-argument entries, only this one has the bitmap
     * flag false.
     */
    SIMPLE_COLOR_FILTER(R.string.bright_color, Icon2.cmd_image, 0.1f, 1f, 0, false),
    NEW_BLACK_AND_WHITE(R.string.sharp_black, Icon2.cmd_image, 0.1f, 1f, 0, true);

    public final int name;
    public final IIcon icon;
    private final float defaultIntensity;
    /**
     * These fields are not final because the chained constructors assign them after delegating to
     * a shorter form.
     */
    private float defaultIntensity2;
    private float defaultIntensity3;
    private float GLSLINTENSITY1;
    private float GLSLINTENSITY2;
    private float GLSLINTENSITY3;

    /**
     * Package-private, so code in the same package can read it directly as well as through
     * isBitmapFilter().
     */
    boolean isBitmapFilter;

    ColorOptionEnum(int name, IIcon icon, float intensity) {
        this.name = name;
        this.icon = icon;
        this.defaultIntensity = intensity;
        isBitmapFilter = false;
        defaultIntensity2 = 0;
    }

    ColorOptionEnum(int name, IIcon icon, float intensity, float intensity2, float intensity3, float glslIntensity1, float glslIntensity2, float glslIntensity3, boolean isBitmapFilter) {
        this.name = name;
        this.icon = icon;
        this.defaultIntensity = intensity;
        defaultIntensity2 = intensity2;
        defaultIntensity3 = intensity3;
        GLSLINTENSITY1 = glslIntensity1;
        GLSLINTENSITY2 = glslIntensity2;
        GLSLINTENSITY3 = glslIntensity3;
        this.isBitmapFilter = isBitmapFilter;
    }

    /**
     * The three-argument call sets the flag to false first, and this line then overwrites it, so
     * the assignment must come after the delegation.
     */
    ColorOptionEnum(int name, IIcon icon, float intensity, boolean isBitmapFilter) {
        this(name, icon, intensity);
        this.isBitmapFilter = isBitmapFilter;
    }

    /**
     * Chains through the four-argument form and then adds the second and third values, so the GLSL
     * values stay 0.
     */
    ColorOptionEnum(int name, IIcon icon, float intensity, float intensity2, float intensity3, boolean isBitmapFilter) {
        this(name, icon, intensity, isBitmapFilter);
        defaultIntensity2 = intensity2;
        defaultIntensity3 = intensity3;

    }

    public static ColorOptionEnum getDefault() {
        return NATIVE_COLOR_BRIGHTNESS_FILTER;
    }


    public float getDefaultIntensity2() {
        return defaultIntensity2;
    }

    public float getDefaultIntensity() {
        return defaultIntensity;
    }


    public float getDefaultIntensity3() {
        return defaultIntensity3;
    }

    public float getGlslIntensity1() {
        return GLSLINTENSITY1;
    }

    public float getGlslIntensity2() {
        return GLSLINTENSITY2;
    }


    public float getGlslIntensity3() {
        return GLSLINTENSITY3;
    }

    public IIcon getIcon() {
        return icon;
    }

    /**
     * Looks up the text on every call rather than storing it.
     */
    public String getName() {
        return ResourceHelper.getString(name);
    }

    public boolean isBitmapFilter() {
        return isBitmapFilter;
    }


    @Override
    public String toString() {
        return getName();
    }

}
