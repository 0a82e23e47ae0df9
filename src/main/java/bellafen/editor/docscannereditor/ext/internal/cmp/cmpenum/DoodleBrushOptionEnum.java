/*
 * Lists doodle brush options, each with a string resource id for its label and an icon.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum DoodleBrushOptionEnum {
    /**
     * NONE has no label or icon (-1 and null), so callers must filter it out before resolving the
     * resource or drawing the icon.
     */
    NONE(-1, null),
    SIZE(R.string.size, CommunityMaterial.Icon2.cmd_shape_circle_plus),
    HARDNESS(R.string.hardness, CommunityMaterial.Icon.cmd_blur_radial),
    BRING_TO_FRONT(R.string.to_front, CommunityMaterial.Icon.cmd_arrange_bring_to_front),
    COLOR(R.string.color, CommunityMaterial.Icon.cmd_format_color_fill);
    public final int name;
    public final IIcon icon;

    DoodleBrushOptionEnum(int name, IIcon icon) {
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
