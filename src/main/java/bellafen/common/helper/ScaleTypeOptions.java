/*
 * Lists scale-type choices, each pairing a string resource id with a CommunityMaterial icon, and
 * returns them through the IconOption getters. Only SCALE_TYPE_SMALL_SIZE starts with a
 * progressValue, 1f; the others start at 0f.
 */
package bellafen.common.helper;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.common.R;
import bellafen.common.model.IconOptionItem;

public enum ScaleTypeOptions implements IconOptionItem.IconOption {

    SCALE_TYPE_DEFAULT(R.string.pdf_default, CommunityMaterial.Icon.cmd_aspect_ratio),
    SCALE_TYPE_FULL_PAGE_CROP(R.string.full_page_crop, CommunityMaterial.Icon.cmd_fullscreen),
    SCALE_TYPE_STRETCH(R.string.stretch, CommunityMaterial.Icon.cmd_arrow_expand_all),
    SCALE_TYPE_SMALL_SIZE(R.string.half_size, CommunityMaterial.Icon.cmd_account_card_details_outline, 1f);

    public int name;
    public a icon;
    /**
     * This field is public and mutable on a shared enum constant, so setProgressValue changes the
     * value for every user of that constant in the process.
     */
    public float progressValue;

    ScaleTypeOptions(int name, a icon) {
        this.name = name;
        this.icon = icon;
    }

    /**
     * This constructor is used only by SCALE_TYPE_SMALL_SIZE; the two-argument one leaves
     * progressValue at 0f.
     */
    ScaleTypeOptions(int name, a icon, float progressValue) {
        this.name = name;
        this.icon = icon;
        this.progressValue = progressValue;
    }

    @Override
    public a getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }

    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }
}
