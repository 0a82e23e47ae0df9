/*
 * Lists the text-layer settings and formatting actions, each with a string resource id, an icon
 * and a seekbarMode flag. Constants given only two arguments go through the delegating constructor
 * and get false, which leaves seven true: FONT, ALIGN, TEXTURE, OPACITY, SHADOW, LETTER_SPACING
 * and BLEND. Some constants share an icon with another, for example ALIGN and CENTER both use the
 * centre-align icon, so compare the constants themselves, not their fields.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum TextSettingsOptionEnum {
    /**
     * NONE holds -1 and a null icon rather than resources, so callers must test for it before
     * resolving a label or drawing an icon.
     */
    NONE(-1, null),
    ADD(R.string.add_text, CommunityMaterial.Icon3.cmd_plus_box),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    EDIT(R.string.edit_text, CommunityMaterial.Icon3.cmd_text_box),
    FONT(R.string.text_font, CommunityMaterial.Icon2.cmd_format_font, true),
    COLOR(R.string.color, CommunityMaterial.Icon2.cmd_format_color_text),
    BG_COLOR(R.string.bg_color, CommunityMaterial.Icon2.cmd_format_color_fill),
    ALIGN(R.string.align, CommunityMaterial.Icon2.cmd_format_align_center, true),
    FLIP_H(R.string.flip_h, CommunityMaterial.Icon.cmd_compare),
    FLIP_V(R.string.flip_v, CommunityMaterial.Icon2.cmd_flip_to_back),
    TO_FRONT(R.string.to_front, CommunityMaterial.Icon2.cmd_flip_to_front),
    STRAIGHTEN(R.string.straighten, CommunityMaterial.Icon3.cmd_ruler),
    TEXTURE(R.string.texture, CommunityMaterial.Icon3.cmd_texture, true),
    OPACITY(R.string.opacity, CommunityMaterial.Icon3.cmd_opacity, true),
    SHADOW(R.string.shadow, CommunityMaterial.Icon.cmd_blur_linear, true),
    LETTER_SPACING(R.string.later_spacing, CommunityMaterial.Icon3.cmd_view_week, true),
    BLEND(R.string.blend_mode, CommunityMaterial.Icon2.cmd_image_filter_none, true),
    BOLD(R.string.bold, CommunityMaterial.Icon2.cmd_format_bold),
    ITALIC(R.string.italic, CommunityMaterial.Icon2.cmd_format_italic),
    UNDERLINE(R.string.blend_mode, CommunityMaterial.Icon2.cmd_format_underline),
    LEFT(R.string.left, CommunityMaterial.Icon2.cmd_format_align_left),
    CENTER(R.string.center, CommunityMaterial.Icon2.cmd_format_align_center),
    RIGHT(R.string.right, CommunityMaterial.Icon2.cmd_format_align_right),
    WATERMARK(R.string.watermark, CommunityMaterial.Icon3.cmd_watermark);
    public final int name;
    public final MaterialIcon icon;
    /**
     * Not final, unlike name and icon; because each constant is one shared instance, a write here
     * changes the value for every reader.
     */
    public boolean seekbarMode;

    /**
     * Passes false for seekbarMode, the value every constant declared with two arguments receives.
     */
    TextSettingsOptionEnum(int name_res, MaterialIcon icon_res) {
        this(name_res, icon_res, false);
    }

    TextSettingsOptionEnum(int name_res, MaterialIcon icon_res, boolean seekbarMode) {
        this.name = name_res;
        this.icon = icon_res;
        this.seekbarMode = seekbarMode;
    }

    public MaterialIcon getIcon() {
        return icon;
    }


    public int getName() {
        return name;
    }
}
