package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

/**
 * How strongly a document filter is applied; each filter config maps the levels to its own
 * values (AUTO is the filter's default). The strength picker shows the name and icon.
 */
public enum FilterStrengthEnum {
    AUTO(R.string.auto, CommunityMaterial.Icon.cmd_auto_fix),
    LOW(R.string.low, CommunityMaterial.Icon.cmd_circle_outline),
    MEDIUM(R.string.medium, CommunityMaterial.Icon.cmd_circle_slice_4),
    MEDIUM2(R.string.medium_plus, CommunityMaterial.Icon.cmd_contrast_circle),
    HIGH(R.string.high, CommunityMaterial.Icon.cmd_circle_slice_8),
    ULTRA(R.string.ultra, CommunityMaterial.Icon2.cmd_fire);

    public final int nameResId;
    public final MaterialIcon icon;

    FilterStrengthEnum(int nameResId, MaterialIcon icon) {
        this.nameResId = nameResId;
        this.icon = icon;
    }

    public String getName() {
        return ModuleAppConfig.instance.getString(nameResId);
    }

    public MaterialIcon getIconDrawable() {
        return icon;
    }
}
