/*
 * Names the three control items of the sub-filter UI and gives each one its icon and name string.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum SubFilterUIItemEnum {
    CLOSE,
    DIVIDER,
    SETTING;

    public MaterialIcon getIconDrawable() {
        switch (this) {
            case CLOSE:
                return CommunityMaterial.Icon.cmd_close;
            case SETTING:
                return CommunityMaterial.Icon3.cmd_tune;
            // DIVIDER has no case of its own and gets the grid icon.
            default:
                return CommunityMaterial.Icon2.cmd_grid_large;
        }
    }

    /**
     * Each name equals the constant identifier, the same as name() would give.
     */
    public String getName() {
        switch (this) {
            case CLOSE:
                return "CLOSE";
            case SETTING:
                return "SETTING";
            case DIVIDER:
                return "DIVIDER";
            default:
                return "Unknown";
        }
    }
}
