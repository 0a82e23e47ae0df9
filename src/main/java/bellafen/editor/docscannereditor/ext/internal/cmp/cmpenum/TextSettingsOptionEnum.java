/*
 * Lists the actions a text editor can offer, each holding a string resource id for its label, a
 * CommunityMaterial icon, and a flag. The flag is true only for FONT, ALIGN, TEXTURE, OPACITY,
 * SHADOW, LETTER_SPACING and BLEND. Besides whole tools, the list holds single style and alignment
 * choices such as BOLD or LEFT. These use the two-argument constructor, so their flag stays false.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.editor.R;

public enum TextSettingsOptionEnum {


    /**
     * A label id of -1 and a null icon mark the absence of an option rather than a real entry.
     */
    NONE(-1, null),
    ADD(R.string.add_text, CommunityMaterial.Icon2.cmd_plus_box),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    EDIT(R.string.edit_text, CommunityMaterial.Icon2.cmd_textbox),
    FONT(R.string.text_font, CommunityMaterial.Icon.cmd_format_font, true),
    COLOR(R.string.color, CommunityMaterial.Icon.cmd_format_color_text),
    BG_COLOR(R.string.bg_color, CommunityMaterial.Icon.cmd_format_color_fill),
    ALIGN(R.string.align, CommunityMaterial.Icon.cmd_format_align_center, true),
    FLIP_H(R.string.flip_h, CommunityMaterial.Icon.cmd_compare),
    FLIP_V(R.string.flip_v, CommunityMaterial.Icon.cmd_flip_to_back),
    TO_FRONT(R.string.to_front, CommunityMaterial.Icon.cmd_flip_to_front),
    STRAIGHTEN(R.string.straighten, CommunityMaterial.Icon2.cmd_ruler),
    TEXTURE(R.string.texture, CommunityMaterial.Icon2.cmd_texture, true),
    OPACITY(R.string.opacity, CommunityMaterial.Icon2.cmd_opacity, true),
    SHADOW(R.string.shadow, CommunityMaterial.Icon.cmd_blur_linear, true),
    LETTER_SPACING(R.string.later_spacing, CommunityMaterial.Icon2.cmd_view_week, true),
    BLEND(R.string.blend_mode, CommunityMaterial.Icon2.cmd_image_filter, true),
    BOLD(R.string.bold, CommunityMaterial.Icon.cmd_format_bold),
    ITALIC(R.string.italic, CommunityMaterial.Icon.cmd_format_italic),
    UNDERLINE(R.string.blend_mode, CommunityMaterial.Icon.cmd_format_underline),
    LEFT(R.string.left, CommunityMaterial.Icon.cmd_format_align_left),
    /**
     * CENTER uses the same icon as ALIGN, so the two cannot be told apart by icon alone.
     */
    CENTER(R.string.center, CommunityMaterial.Icon.cmd_format_align_center),
    RIGHT(R.string.right, CommunityMaterial.Icon.cmd_format_align_right),
    WATERMARK(R.string.watermark, CommunityMaterial.Icon2.cmd_watermark);




    public final int name;
    public final a icon;
    /**
     * Mutable on a shared constant: assigning it changes the value seen by every user of that
     * option.
     */
    public  boolean seekbarMode = false;

    /**
     * Delegates with false, so only constants that pass true explicitly report seekbar mode.
     */
    TextSettingsOptionEnum(int name, a icon) {
        this(name, icon, false);
    }

    TextSettingsOptionEnum(int name, a icon, boolean seekbarMode) {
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
