/*
 * Offers page orientation choices for generated PDFs: automatic by image size, portrait or
 * landscape, each with a label resource id and an icon exposed through IconMenuItem.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum PDFPageOrientationEnum implements IconMenuItem {

    AUTO(R.string.auto_adjust_by_image_size, CommunityMaterial.Icon3.cmd_phone_rotate_landscape),
    PORTRAIT(R.string.portrait, CommunityMaterial.Icon.cmd_crop_portrait),
    LANDSCAPE(R.string.landscape, CommunityMaterial.Icon.cmd_crop_landscape);

    private final int displayName;
    /**
     * Unlike displayName, icon is public and mutable, so reassigning it changes the icon for every
     * user of the constant.
     */
    public MaterialIcon icon;

    PDFPageOrientationEnum(int i, MaterialIcon icon) {
        displayName = i;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return displayName;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Resolves the label through the global context, so it needs ModuleAppConfig.instance to be
     * initialised.
     */
    public String getNameString() {

        return ModuleAppConfig.instance.getString(displayName);
    }
}
