/*
 * Lists the four beauty retouch choices, each pairing a string resource id with an icon; no
 * constant is a sentinel, so every getName and getIcon result is a real resource.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum BeautySettingsEnum {
    SMOOTH(R.string.smooth, CommunityMaterial.Icon2.cmd_face),
    DOUBLE_SMOOTH(R.string.double_smooth, CommunityMaterial.Icon3.cmd_tag_faces),
    FILL_LIGHT(R.string.brighten, CommunityMaterial.Icon2.cmd_lightbulb_outline),
    CLARITY(R.string.tone, CommunityMaterial.Icon2.cmd_image_filter_vintage);
    /**
     * Both fields are public and final, so callers may read them directly as well as through the
     * getters.
     */
    public final int name;
    public final MaterialIcon icon;

    BeautySettingsEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
