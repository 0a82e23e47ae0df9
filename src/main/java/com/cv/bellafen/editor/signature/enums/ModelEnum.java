/*
 * Fixed set of four signature-source options, each pairing a string resource id with a
 * community-material icon for display in a chooser. The constant order here is the declaration
 * order that values() and ordinal() return.
 */
package com.cv.bellafen.editor.signature.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum ModelEnum {

    CREATE(R.string.create, CommunityMaterial.Icon3.cmd_signature_freehand),
    EXISTING(R.string.existing, CommunityMaterial.Icon3.cmd_signature_image),
    CAPTURE(R.string.capture, CommunityMaterial.Icon.cmd_camera),
    FROMTEXT(R.string.signature_from_text, CommunityMaterial.Icon3.cmd_signature_text);

    private final int enumName;
    private final MaterialIcon iIcon;

    ModelEnum(int enumName, MaterialIcon iIcon) {
        this.enumName = enumName;
        this.iIcon = iIcon;
    }

    public MaterialIcon getIcon() {
        return iIcon;
    }

    /**
     * The label is resolved through the app-wide ModuleAppConfig instance on each call, so it
     * follows the current locale rather than being cached.
     */
    public String getText() {
        return ModuleAppConfig.instance.getString(enumName);
    }
}
