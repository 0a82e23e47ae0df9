/*
 * Lists the actions a sticker editor can offer. Each action pairs a string resource id for its
 * label with a CommunityMaterial icon, plus a flag that is true only for BLEND_MODE, OPACITY and
 * SHADOW.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.editor.R;

public enum  StickerSettingsOptionEnum {

    /**
     * NONE carries -1, which is no valid resource id, and a null icon, so it marks the absence of
     * an option.
     */
    NONE(-1, null),
    ADD(R.string.add_new, CommunityMaterial.Icon2.cmd_plus_box),
    COLOR(R.string.color, CommunityMaterial.Icon.cmd_eyedropper),
    COLOR_TINT(R.string.tint, CommunityMaterial.Icon.cmd_format_color_fill),
    FLIP_H(R.string.flip_h, CommunityMaterial.Icon.cmd_compare),
    FLIP_V(R.string.flip_v, CommunityMaterial.Icon.cmd_flip_to_front),
    STRAIGHTEN(R.string.straighten, CommunityMaterial.Icon2.cmd_ruler),
    TO_FRONT(R.string.to_front, CommunityMaterial.Icon.cmd_flip_to_front),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    BLEND_MODE(R.string.blend_mode, CommunityMaterial.Icon.cmd_folder_multiple_image, true),
    OPACITY(R.string.opacity, CommunityMaterial.Icon2.cmd_opacity, true),
    SHADOW(R.string.shadow, CommunityMaterial.Icon2.cmd_invert_colors, true);


    public final int name;
    public final a icon;
    /**
     * Not final, so assigning it at runtime changes the value for every user of that shared
     * constant.
     */
    public  boolean seekbarMode = false;

    /**
     * Delegates with false, so only constants that pass true explicitly get the flag.
     */
    StickerSettingsOptionEnum(int name, a icon) {
        this(name, icon, false);
    }

    StickerSettingsOptionEnum(int name, a icon, boolean seekbarMode) {
        this.name = name;
        this.icon = icon;
        this.seekbarMode = seekbarMode;
    }

    public a getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

}
