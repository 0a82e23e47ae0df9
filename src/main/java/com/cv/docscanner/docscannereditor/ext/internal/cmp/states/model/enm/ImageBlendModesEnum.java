/*
 * Lists the blend modes offered for text stickers, each with a label string resource and an icon.
 * TextDrawModel starts at NONE and parcels these by ordinal, so inserting or reordering constants
 * changes which mode an already-parceled value restores to.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model.enm;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public enum ImageBlendModesEnum {
    NONE(R.string.none, CommunityMaterial.Icon.cmd_do_not_disturb),
    ADD(R.string.add, CommunityMaterial.Icon.cmd_library_plus),
    MULTIPLY(R.string.multiply, CommunityMaterial.Icon.cmd_hexagon_multiple),
    SCREEN(R.string.screen, CommunityMaterial.Icon.cmd_projector_screen),
    DARKEN(R.string.darken, CommunityMaterial.Icon.cmd_decagram),
    LIGHTEN(R.string.lighten, CommunityMaterial.Icon.cmd_lightbulb_outline);

    /**
     * Holds a string resource id for the label, not the text itself.
     */
    public final int name;
    public final CommunityMaterial.Icon icon;

    ImageBlendModesEnum(int name, CommunityMaterial.Icon icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public CommunityMaterial.Icon getIcon() {
        return icon;
    }
}
