/*
 * Lists sticker settings, each with a string resource id, an icon and a seekbarMode flag.
 * Constants given two arguments use the delegating constructor and get false, so only BLEND_MODE,
 * OPACITY and SHADOW are true.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum StickerSettingsOptionEnum {
    /**
     * NONE holds -1 and a null icon rather than resources, so callers must test for it before
     * resolving a label or icon.
     */
    NONE(-1, null),
    ADD(R.string.add_new, CommunityMaterial.Icon3.cmd_plus_box),
    COLOR(R.string.color, CommunityMaterial.Icon3.cmd_palette),
    COLOR_TINT(R.string.tint, CommunityMaterial.Icon2.cmd_format_color_fill),
    FLIP_H(R.string.flip_h, CommunityMaterial.Icon.cmd_compare),
    FLIP_V(R.string.flip_v, CommunityMaterial.Icon2.cmd_flip_to_front),
    STRAIGHTEN(R.string.straighten, CommunityMaterial.Icon3.cmd_ruler),
    TO_FRONT(R.string.to_front, CommunityMaterial.Icon2.cmd_flip_to_front),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    BLEND_MODE(R.string.blend_mode, CommunityMaterial.Icon2.cmd_folder_multiple_image, true),
    OPACITY(R.string.opacity, CommunityMaterial.Icon3.cmd_opacity, true),
    SHADOW(R.string.shadow, CommunityMaterial.Icon2.cmd_invert_colors, true),
    DARKEN(R.string.darken, CommunityMaterial.Icon3.cmd_theme_light_dark);

    public final int name;
    public final MaterialIcon icon;
    /**
     * Unlike name and icon this field is not final, and each enum constant is a single shared
     * instance, so writing it changes the value every reader sees.
     */
    public boolean seekbarMode;

    /**
     * Passes false for seekbarMode, which is what every constant declared without a third argument
     * gets.
     */
    StickerSettingsOptionEnum(int name_res, MaterialIcon icon_res) {
        this(name_res, icon_res, false);
    }

    StickerSettingsOptionEnum(int name_res, MaterialIcon icon_res, boolean seekbarMode) {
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
