/*
 * Three ways to import content, each holding a display label, an icon and a colour, which the
 * getters return read-only.
 */
package com.cv.bellafen.pdfeditor;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.typeface.IIcon;

public enum ImportTypeEnum {
    IMPORT_IMAGE("Import Image from gallery",  CommunityMaterial.Icon2.cmd_image,R.color.dark_green),
    IMPORT_PDF_IMAGE("Import PDF/Image from internal storage",  CommunityMaterial.Icon2.cmd_file,R.color.com_smile_emoticon),
    IMPORT_DOCUMENT_MANAGER("Import from document manager",  CommunityMaterial.Icon2.cmd_file_document,R.color.chocolate);


    private final String typeName;
    private final IIcon cmdImage;
    /**
     * This is an Android colour resource id from R.color, not a colour value. It has to be
     * resolved through the resources before it can be used as a colour.
     */
    private final int colorID;
    ImportTypeEnum(String typeName, IIcon cmdImage,int colorID) {
        this.typeName = typeName;
        this.cmdImage = cmdImage;
        this.colorID = colorID;
    }

    public final IIcon getCmdImage() {
        return cmdImage;
    }

    public final int getColorID() {
        return colorID;
    }

    public final String getTypeName() {
        return typeName;
    }

}
