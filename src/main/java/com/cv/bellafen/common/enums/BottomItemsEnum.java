/*
 * Lists the actions offered in an image-editing bottom bar, each pairing a string resource id for
 * its label with a CommunityMaterial icon. Callers read both through the IconMenuItem methods, and
 * toString turns the id into text, so a list of these constants can be shown directly wherever
 * items are rendered by their string form.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum BottomItemsEnum implements IconMenuItem {

    LEFT(R.string.left, CommunityMaterial.Icon3.cmd_rotate_left),
    RIGHT(R.string.right, CommunityMaterial.Icon3.cmd_rotate_right),
    CROP(R.string.crop, CommunityMaterial.Icon.cmd_crop_rotate),
    FILTER(R.string.color_filter, CommunityMaterial.Icon2.cmd_image_filter_none),
    FULLSCREEN(R.string.all, CommunityMaterial.Icon.cmd_crop_free),
    CLOSE(R.string.close, CommunityMaterial.Icon.cmd_close),
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_check),
    /**
     * ROTATE and RIGHT share the same icon and differ only in their label resource.
     */
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right),
    BACK(R.string.back, CommunityMaterial.Icon.cmd_arrow_left),
    CROP_FREE(R.string.crop_free, CommunityMaterial.Icon3.cmd_scan_helper),
    AUTO_DETECT(R.string.auto_detect, CommunityMaterial.Icon.cmd_crop),
    CROP_SAVE(R.string.next, CommunityMaterial.Icon.cmd_arrow_right),
    COLOR(R.string.color, CommunityMaterial.Icon3.cmd_set_left_center),
    REARRANGE(R.string.rearrange, CommunityMaterial.Icon.cmd_arrow_all),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete),
    MANUAL_EDIT(R.string.manual_edit, CommunityMaterial.Icon3.cmd_square_edit_outline),
    MORE(R.string.more, CommunityMaterial.Icon.cmd_dots_vertical),
    RETAKE(R.string.retake, CommunityMaterial.Icon.cmd_camera_retake);
    /**
     * Both fields are public and non-final, so any code can reassign a constant's label or icon,
     * and every later user of that constant sees the change.
     */
    public int name;
    public MaterialIcon icon;

    BottomItemsEnum(int name, MaterialIcon icon) {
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


    /**
     * Resolves the label through the global context on each call, so it needs
     * ModuleAppConfig.instance to be set before any instance is printed or shown in an adapter.
     */
    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
