/*
 * Nine gradient directions, each pairing a two-letter code with an icon from the community
 * material icon set; both values are fixed when the constant is built and come back unchanged from
 * the two getters.
 */
package com.cv.bellafen.pdfeditor;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public enum GradientDirection {
    TOP_LEFT("LT", CommunityMaterial.Icon.cmd_arrow_top_left),
    TOP_CENTER("LC", CommunityMaterial.Icon.cmd_arrow_up),
    TOP_RIGHT("LR", CommunityMaterial.Icon.cmd_arrow_top_right),
    CENTER_LEFT("CL", CommunityMaterial.Icon.cmd_arrow_left),
    CENTER_CIRCLE("CC", CommunityMaterial.Icon.cmd_circle_outline),
    CENTER_RIGHT("CR", CommunityMaterial.Icon.cmd_arrow_right),
    BOTTOM_LEFT("BL", CommunityMaterial.Icon.cmd_arrow_bottom_left),
    BOTTOM_CENTER("BC", CommunityMaterial.Icon.cmd_arrow_down),
    BOTTOM_RIGHT("BR", CommunityMaterial.Icon.cmd_arrow_bottom_right);

    /**
     * The nine codes are all distinct, so a code picks out exactly one constant.
     */
    private final String directionSide;
    private final CommunityMaterial.Icon cmdIcon;

    GradientDirection(String directionSide, CommunityMaterial.Icon cmdIcon) {
        this.directionSide = directionSide;
        this.cmdIcon = cmdIcon;
    }

    public final CommunityMaterial.Icon getCmdIcon() {
        return cmdIcon;
    }

    public final String getDirectionSide() {
        return directionSide;
    }
}
