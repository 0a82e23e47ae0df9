/*
 * Lists the edit and export actions offered for a signature: rotate, color, resize and darken,
 * plus saving or sharing it as a transparent PNG or with a background. Each constant pairs a
 * string resource with an icon. getName resolves the text through ModuleAppConfig.instance each
 * time it is called, so that instance must already exist when getName runs.
 */
package com.cv.docscanner;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum SignatureEditOptionEnum {
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right),
    COLOR(R.string.color, CommunityMaterial.Icon3.cmd_palette),
    RESIZE(R.string.resize, CommunityMaterial.Icon.cmd_arrow_expand_all),
    DARKEN(R.string.darken, CommunityMaterial.Icon3.cmd_theme_light_dark),
    SAVE_PNG(R.string.save_transparent_png_file, CommunityMaterial.Icon2.cmd_image_outline),
    SAVE_JPEG(R.string.save_with_backgroung, CommunityMaterial.Icon2.cmd_image),
    SHARE_PNG(R.string.share_transparent_png_file, CommunityMaterial.Icon2.cmd_image_outline),
    SHARE_JPG(R.string.share_jpg_with_background, CommunityMaterial.Icon2.cmd_image);

    MaterialIcon icon;
    /**
     * A string resource id, not text. getName turns it into a String.
     */
    int name;

    SignatureEditOptionEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    public String getName() {
        return ModuleAppConfig.instance.getString(this.name);
    }

}
