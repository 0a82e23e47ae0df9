/*
 * Lists the settings a doodle brush exposes, each with a string resource id and an icon read
 * through getName and getIcon.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum DoodleBrushOptionEnum {
    /**
     * NONE holds -1 and a null icon rather than resources, so callers must test for it before
     * resolving a label or drawing an icon.
     */
    NONE(-1, null),
    SIZE(R.string.size, CommunityMaterial.Icon3.cmd_shape_circle_plus),
    HARDNESS(R.string.hardness, CommunityMaterial.Icon.cmd_blur_radial),
    BRING_TO_FRONT(R.string.to_front, CommunityMaterial.Icon.cmd_arrange_bring_to_front),
    COLOR(R.string.color, CommunityMaterial.Icon2.cmd_format_color_fill);
    public final int name;
    public final MaterialIcon icon;

    DoodleBrushOptionEnum(int name_res, MaterialIcon icon_res) {
        this.name = name_res;
        this.icon = icon_res;
    }

    public MaterialIcon getIcon() {
        return icon;
    }


    public int getName() {
        return name;
    }
}
