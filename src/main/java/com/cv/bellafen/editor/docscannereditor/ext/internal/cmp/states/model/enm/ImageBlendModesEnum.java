/*
 * Lists the blend modes a text overlay can use, each with a label resource id and an icon.
 * TextDrawModel defaults to NONE and parcels the constant by ordinal, so the declaration order
 * must stay fixed.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum ImageBlendModesEnum {
    NONE(R.string.none, CommunityMaterial.Icon.cmd_do_not_disturb),
    ADD(R.string.add_only_text, CommunityMaterial.Icon3.cmd_plus),
    MULTIPLY(R.string.multiply, CommunityMaterial.Icon2.cmd_hexagon_multiple),
    SCREEN(R.string.screen, CommunityMaterial.Icon3.cmd_projector_screen),
    DARKEN(R.string.darken, CommunityMaterial.Icon.cmd_decagram),
    LIGHTEN(R.string.lighten, CommunityMaterial.Icon2.cmd_lightbulb_outline);

    public final int name;
    public final MaterialIcon icon;

    ImageBlendModesEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Returns the resource id, not text, unlike ColorOptionEnum.getName.
     */
    public int getName() {
        return this.name;
    }
}
