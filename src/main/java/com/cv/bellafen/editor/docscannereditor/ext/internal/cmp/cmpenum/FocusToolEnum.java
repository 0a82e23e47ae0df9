/*
 * Maps each focus tool choice to a string resource, an icon and the BlurComponent.MODE it selects,
 * so getMode turns a menu pick into the matching mode.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum FocusToolEnum {
    NO_FOCUS(R.string.none, CommunityMaterial.Icon.cmd_blur_off, BlurComponent.MODE.NO_FOCUS),
    RADIAL(R.string.radial, CommunityMaterial.Icon.cmd_blur, BlurComponent.MODE.RADIAL),
    LINEAR(R.string.linear, CommunityMaterial.Icon.cmd_blur_linear, BlurComponent.MODE.LINEAR);
    public final BlurComponent.MODE mode;
    public final int name;
    /**
     * Typed as CommunityMaterial.Icon, which must be a MaterialIcon since getIcon returns it
     * unchanged; only icons from that set fit this field.
     */
    public final CommunityMaterial.Icon icon;
     FocusToolEnum(int name, CommunityMaterial.Icon icon, BlurComponent.MODE mode_res) {
        mode = mode_res;
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    public BlurComponent.MODE getMode() {
        return mode;
    }

    public int getName() {
        return name;
    }
}
