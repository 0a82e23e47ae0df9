/*
 * Lists adjustment options, each pairing a string resource id for its label with an Iconics icon.
 * UNDO, REDO and NONE have -1 and a null icon because they have no label or icon of their own.
 * Callers must check for these before resolving resources, since looking up -1 as a string id
 * throws.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum AdjustOptionEnum {
    /**
     * -1 with null marks an entry with nothing to show; skip it before calling getString or
     * drawing the icon.
     */
    UNDO(-1, null),
    REDO(-1, null),
    NONE(-1, null),
    GAMMA(R.string.adjust_gamma, CommunityMaterial.Icon.cmd_gamepad),
    CLARITY(R.string.tone, CommunityMaterial.Icon2.cmd_image_filter_vintage),
    CONTRAST(R.string.contrast, CommunityMaterial.Icon.cmd_contrast_circle),
    /**
     * SATURATION and SEPIA share cmd_weather_sunny, so the icon alone cannot tell these two
     * options apart.
     */
    SATURATION(R.string.saturation, CommunityMaterial.Icon2.cmd_weather_sunny),
    BRIGHTNESS(R.string.brightness, CommunityMaterial.Icon.cmd_brightness_7),
    HIGHLIGHT(R.string.highlight, CommunityMaterial.Icon.cmd_flashlight),
    EXPOSURE(R.string.exposure, CommunityMaterial.Icon.cmd_creation),
    SHADOW(R.string.shadow, CommunityMaterial.Icon.cmd_box_shadow),
    AUTO_FIX(R.string.auto_fix, CommunityMaterial.Icon.cmd_auto_fix),
    COLOR_INTENSITY(R.string.color_intensity, CommunityMaterial.Icon2.cmd_orbit),
    DOCUMENTARY(R.string.documentary, CommunityMaterial.Icon.cmd_file_document_box),
    DUO_TONE(R.string.duo_tone, CommunityMaterial.Icon2.cmd_invert_colors),
    FILL_LIGHT(R.string.fill_light, CommunityMaterial.Icon2.cmd_lightbulb_outline),
    GRAIN(R.string.grain, CommunityMaterial.Icon.cmd_gradient),
    SEPIA(R.string.sepia, CommunityMaterial.Icon2.cmd_weather_sunny),
    TEMPERATURE(R.string.temperature, CommunityMaterial.Icon2.cmd_thermometer),
    TINT(R.string.tint, CommunityMaterial.Icon.cmd_format_color_fill),
    VIGNETTE(R.string.vignette, CommunityMaterial.Icon2.cmd_image_area);
    /**
     * Holds an R.string id, not text; the field does not affect Enum.name(), which still returns
     * the constant's name such as "GAMMA".
     */
    public final int name;
    public final IIcon icon;

    AdjustOptionEnum(int name, IIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public IIcon getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
