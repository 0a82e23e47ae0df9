/*
 * Lists the doodle brush modes, each with a string resource id and an icon; every constant has
 * both, so unlike DoodleBrushOptionEnum there is no sentinel to test for.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum DoodleBrushModeEnum {
    NORMAL_BRUSH(R.string.brush, CommunityMaterial.Icon3.cmd_pen),
    ERASE(R.string.erase, CommunityMaterial.Icon.cmd_eraser),
    PIXELATE_BRUSH(R.string.pixelate, CommunityMaterial.Icon.cmd_blur_linear),
    STAMP(R.string.stamp, CommunityMaterial.Icon3.cmd_star),
    HIGHLIGHT(R.string.marker, CommunityMaterial.Icon3.cmd_marker),
    COLOR_PICKER(R.string.color_picker, CommunityMaterial.Icon.cmd_eyedropper);
    /**
     * name is a string resource id; look it up in the Android resources to get the label text.
     */
    public final int name;
    public final MaterialIcon icon;

    DoodleBrushModeEnum(int name_res, MaterialIcon icon_res) {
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
