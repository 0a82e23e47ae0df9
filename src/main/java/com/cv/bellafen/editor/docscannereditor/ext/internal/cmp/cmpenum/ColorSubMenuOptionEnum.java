/*
 * Lists the swatches of a signature colour menu, each pairing an icon with a colour resource id;
 * the last entry offers a picker in place of a fixed colour.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum ColorSubMenuOptionEnum {
    //color white not shown pick with color picker
    DARK_BLACK_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.black),
    DARK_BLUE_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.signature_dark_blue),
    ROYAL_BLUE_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.penRoyalBlue),
    LIGHT_BLUE_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.signature_light_blue),
    LIGHT_SKY_BLUE_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.signature_sky_blue),
    LIGHT_BLACK_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.black_25),
    LIGHT_GRAY_SIGNATURE(CommunityMaterial.Icon.cmd_circle, R.color.signature_light_gray),
    /**
     * ADD_NEW_COLOR_SIGNATURE stores 0 instead of a colour resource, and 0 is never a valid
     * Android resource id, so its getColor result must not be resolved. Its eyedropper icon sets
     * it apart from the circle swatches.
     */
    ADD_NEW_COLOR_SIGNATURE(CommunityMaterial.Icon.cmd_eyedropper, 0);
    public final MaterialIcon icon;
    public final int color;

     ColorSubMenuOptionEnum(MaterialIcon icon_res, int color_res) {
        this.icon = icon_res;
        this.color = color_res;

    }
    /**
     * Returns a colour resource id, not an ARGB value, so it needs converting through the
     * resources before drawing.
     */
    public int getColor() {
        return color;
    }
    public MaterialIcon getIcon() {
        return icon;
    }
}
