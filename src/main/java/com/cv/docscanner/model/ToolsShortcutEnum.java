/*
 * Enumerates the home-screen tool shortcuts, each pairing a string resource for its label with an
 * icon. Labels are resolved through the app context at call time, and fromName maps a displayed
 * label back to its constant.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;

import unnamed.MaterialIcon;

public enum ToolsShortcutEnum {
    HOME(R.string.home, CommunityMaterial.Icon2.cmd_home),
    FAVOURITE(R.string.favourite, CommunityMaterial.Icon3.cmd_star),
    PDF_TOOLS(R.string.pdf_tools, CommunityMaterial.Icon3.cmd_toolbox),
    PDF_EDIT(R.string.create_pdf, CustomCDSFont.Icon.cds_document_file_pdf1),
    DOCUMENT_MANAGER(R.string.document_manager, CommunityMaterial.Icon2.cmd_file_document_multiple),
    IMPORT_IMAGE(R.string.import_images, CommunityMaterial.Icon2.cmd_folder_image),
    IMPORT_ID_PHOTO(R.string.import_id_photo, CommunityMaterial.Icon.cmd_card_account_details),
    SIGNATURE(R.string.signature, CommunityMaterial.Icon3.cmd_signature_freehand),
    IMAGE_TO_TEXT(R.string.image_to_text, CommunityMaterial.Icon3.cmd_ocr),
    QR_SCANNER(R.string.qr_reader, CommunityMaterial.Icon3.cmd_qrcode_scan),
    CLOUD_SYNC(R.string.Sync_now, CommunityMaterial.Icon.cmd_cloud_sync),
    SETTING(R.string.settings, CommunityMaterial.Icon.cmd_cog),
    TRASH(R.string.trash, CustomCDSFont.Icon.cds_trash_can1),
    ;

    /**
     * A string resource id, not text; getName turns it into the visible label.
     */
    public final int name;
    public final MaterialIcon icon;

    ToolsShortcutEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    /**
     * Linear scan comparing the given text with each constant's translated label, so a name stored
     * in one language will not match after the language changes. Returns null when nothing
     * matches; a null argument also yields null, because equals with null is false.
     */
    public static ToolsShortcutEnum fromName(String name) {
        for (ToolsShortcutEnum item : ToolsShortcutEnum.values()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    public String getName() {
        // Returns the label translated to the app's current language, not a fixed key.
        return ModuleAppConfig.instance.getString(name);
    }
}
