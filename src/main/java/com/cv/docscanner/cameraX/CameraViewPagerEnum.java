/*
 * Actions for the captured-page pager, each pairing a string resource id with a Community Material
 * icon and exposing both through the IconMenuItem interface; string conversion yields the
 * localized label.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;
import unnamed.IconMenuItem;

public enum CameraViewPagerEnum implements IconMenuItem {
    BACK(R.string.back,CommunityMaterial.Icon.cmd_arrow_left),
    SAVE(R.string.save,CommunityMaterial.Icon.cmd_content_save),
    DELETE(R.string.delete,CommunityMaterial.Icon.cmd_delete),
    REEDIT(R.string.editing, CommunityMaterial.Icon3.cmd_pencil),
    RETAKE(R.string.retake, CommunityMaterial.Icon.cmd_camera_account),
    SHARE(R.string.share, CommunityMaterial.Icon3.cmd_share_variant),
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right);

    public int name;
    public MaterialIcon icon;

    CameraViewPagerEnum(int name, MaterialIcon icon){
        this.name=name;
        this.icon=icon;
    }

    @Override
    public int getDisplayName() {
        // Returns the resource id unresolved, as the interface expects an id rather than text.
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        // Looks the label up through the application context on each call, so it reflects the
        // resources loaded at that moment.
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
