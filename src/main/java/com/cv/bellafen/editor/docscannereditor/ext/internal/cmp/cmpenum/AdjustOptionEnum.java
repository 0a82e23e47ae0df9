/*
 * Lists the image-adjustment choices, each pairing a string resource id with a menu icon that
 * callers read back through getName and getIcon.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum AdjustOptionEnum {
    /**
     * UNDO, REDO and NONE carry -1 and a null icon instead of resources, so any caller turning a
     * constant into a label or icon must test for these three first; the other eighteen all hold
     * real resources.
     */
    UNDO(-1, null),
    REDO(-1, null),
    NONE(-1, null),
    GAMMA(R.string.adjust_gamma, CommunityMaterial.Icon2.cmd_gamepad),
    CLARITY(R.string.tone, CommunityMaterial.Icon2.cmd_image_filter_vintage),
    CONTRAST(R.string.contrast, CommunityMaterial.Icon.cmd_contrast_circle),
    SATURATION(R.string.saturation, CommunityMaterial.Icon3.cmd_weather_sunny),
    BRIGHTNESS(R.string.brightness, CommunityMaterial.Icon.cmd_brightness_7),
    HIGHLIGHT(R.string.highlight, CommunityMaterial.Icon2.cmd_flashlight),
    EXPOSURE(R.string.exposure, CommunityMaterial.Icon.cmd_creation),
    SHADOW(R.string.shadow, CommunityMaterial.Icon.cmd_box_shadow),
    AUTO_FIX(R.string.auto_fix, CommunityMaterial.Icon.cmd_auto_fix),
    COLOR_INTENSITY(R.string.color_intensity, CommunityMaterial.Icon3.cmd_orbit),
    DOCUMENTARY(R.string.documentary, CommunityMaterial.Icon2.cmd_file_document_outline),
    DUO_TONE(R.string.duo_tone, CommunityMaterial.Icon2.cmd_invert_colors),
    FILL_LIGHT(R.string.fill_light, CommunityMaterial.Icon2.cmd_lightbulb_outline),
    GRAIN(R.string.grain, CommunityMaterial.Icon2.cmd_gradient),
    SEPIA(R.string.sepia, CommunityMaterial.Icon3.cmd_weather_sunny),
    TEMPERATURE(R.string.temperature, CommunityMaterial.Icon3.cmd_thermometer),
    TINT(R.string.tint, CommunityMaterial.Icon2.cmd_format_color_fill),
    VIGNETTE(R.string.vignette, CommunityMaterial.Icon2.cmd_image_area);
    /**
     * name holds a string resource id, not text, and must be resolved through the Android
     * resources before display.
     */
    public final int name;
    public final MaterialIcon icon;

    AdjustOptionEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Returns the -1 sentinel for UNDO, REDO and NONE, so the result is not always a usable
     * resource id.
     */
    public int getName() {
        return name;
    }
}
