/*
 * Defines the scale-type choices offered as menu items, each with a string resource label and an
 * icon through IconMenuItem. SCALE_TYPE_SMALL_SIZE starts with progressValue 10; the others use
 * the two-argument constructor and keep the float default of 0. progressValue is public and
 * settable, and since each constant is a single shared instance, a change is seen everywhere in
 * the process.
 */
package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum ScaleTypeOptions implements IconMenuItem {

    SCALE_TYPE_DEFAULT(R.string.pdf_default, CommunityMaterial.Icon.cmd_aspect_ratio),
    SCALE_TYPE_FULL_PAGE_CROP(R.string.full_page_crop, CommunityMaterial.Icon2.cmd_fullscreen),
    SCALE_TYPE_STRETCH(R.string.stretch, CommunityMaterial.Icon.cmd_arrow_expand_all),
    SCALE_TYPE_SMALL_SIZE(R.string.half_size, CommunityMaterial.Icon.cmd_card_account_details_outline, 10),
    SCALE_TYPE_AUTO_FIT(R.string.auto_fit, CommunityMaterial.Icon.cmd_arrow_expand_horizontal);

    public int name;
    public MaterialIcon icon;
    public float progressValue;

    ScaleTypeOptions(int name, MaterialIcon icon, float progressValue) {
        this.name = name;
        this.icon = icon;
        this.progressValue = progressValue;

    }
    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    ScaleTypeOptions(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return this.name;
    }

    @Override
    public MaterialIcon getIcon() {
        return this.icon;
    }

}
