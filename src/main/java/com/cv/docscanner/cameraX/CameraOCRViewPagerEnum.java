/*
 * Action items for the OCR result pager, each pairing a string resource id with a Community
 * Material icon and exposing both through the IconMenuItem interface; toString turns the id into
 * the localized label.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;
import unnamed.IconMenuItem;

public enum CameraOCRViewPagerEnum implements IconMenuItem {
    BACK(R.string.back,CommunityMaterial.Icon.cmd_arrow_left),
    COPY(R.string.copy_text,CommunityMaterial.Icon.cmd_content_copy),
    SHARE(R.string.share,CommunityMaterial.Icon3.cmd_share),
    SHAREALL(R.string.share_all,CommunityMaterial.Icon3.cmd_share_all),
    RETAKE(R.string.retake, CommunityMaterial.Icon.cmd_camera_account);

    public int name;
    public MaterialIcon icon;

    CameraOCRViewPagerEnum(int name, MaterialIcon icon){
        this.name=name;
        this.icon=icon;
    }

    @Override
    public int getDisplayName() {
        // Returns the raw resource id, not text; resolving it is left to the caller or to
        // toString.
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        // Looks the label up through the application context on each call.
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
