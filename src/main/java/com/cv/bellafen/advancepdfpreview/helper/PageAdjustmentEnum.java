/*
 * Menu actions for the page-adjustment screen. Each constant pairs a string resource id with a
 * Material icon through the IconMenuItem contract, and toString turns that id into display text.
 */
package com.cv.bellafen.advancepdfpreview.helper;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum PageAdjustmentEnum implements IconMenuItem {
    SHARE(R.string.share, CommunityMaterial.Icon3.cmd_share_variant),
    ADD_PAGE(R.string.add_page, CommunityMaterial.Icon2.cmd_file_plus),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    SAVE(R.string.done_button, CommunityMaterial.Icon.cmd_check);

    public int name;
    public MaterialIcon icon;

    PageAdjustmentEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        // The label is resolved on every call from the shared ModuleAppConfig instance, which must
        // be set, so anything listing these constants by toString shows the resource text rather
        // than the constant name.
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
