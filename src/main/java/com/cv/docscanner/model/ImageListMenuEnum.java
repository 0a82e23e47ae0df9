/*
 * Enumerates the entries of the image list menu, pairing each with a string resource for its
 * label, an icon from the icon font libraries and a numeric identity. Callers read these three
 * through getters and may mark an entry for wider display through the chained largeWidth setter.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;

import unnamed.MaterialIcon;

/**
 * Menu options of the image list, each with a label, an icon and an identity.
 */

public enum ImageListMenuEnum {
    /**
     * Identities run from 1 to 20 in declaration order with no repeats, so each entry can be told
     * apart by its number as well as by the constant.
     */
    BACK(R.string.back, CommunityMaterial.Icon.cmd_arrow_left, 1),
    EDIT(R.string.editing, CommunityMaterial.Icon2.cmd_file_edit_outline, 2),
    OCR(R.string.ocr, CommunityMaterial.Icon3.cmd_search_web, 3),
    SHARE(R.string.share, CommunityMaterial.Icon3.cmd_share_variant, 4),
    RESIZE(R.string.resize, CommunityMaterial.Icon.cmd_arrow_collapse, 5),
    PDF(R.string.open_pdf, CustomCDSFont.Icon.cds_document_file_pdf1, 6),
    FAVORITE(R.string.favourite, CommunityMaterial.Icon2.cmd_heart, 7),
    MOVE(R.string.move, CommunityMaterial.Icon.cmd_cursor_move, 8),
    RETAKE(R.string.retake, CommunityMaterial.Icon.cmd_camera_account, 9),
    ALL_EDITING(R.string.batch_edit_new_text, CommunityMaterial.Icon2.cmd_file_document_edit_outline, 10),
    MULTI_EDITING(R.string.manual_edit, CommunityMaterial.Icon.cmd_checkbox_multiple_marked_circle_outline, 11),
    DELETE(R.string.delete, CommunityMaterial.Icon.cmd_delete, 12),
    SET_NAME(R.string.rename, CommunityMaterial.Icon3.cmd_rename_box, 13),
    MORE_OPTIONS(R.string.more, CommunityMaterial.Icon.cmd_dots_vertical, 14),
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right, 15),
    NOTE(R.string.image_note, CommunityMaterial.Icon3.cmd_notebook_edit_outline, 16),
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_content_save, 17),
    ID_PHOTO_TOOLS(R.string.id_photo_tools, CommunityMaterial.Icon3.cmd_tooltip_image_outline, 18),
    PRINT(R.string.print, CommunityMaterial.Icon3.cmd_printer, 19),
    COPY_TEXT(R.string.copy_txt, CommunityMaterial.Icon.cmd_content_copy, 20);

    /**
     * Holds a string resource id, not the label text, so it must be resolved against resources
     * before display.
     */
    private final int name;
    private final MaterialIcon icon;
    private final int identity;

    /**
     * Each constant exists once per process, so this flag is shared by every caller that uses the
     * same constant and stays set until changed again.
     */
    public boolean largeWidth = false;

    ImageListMenuEnum(int name, MaterialIcon icon, int identity) {
        this.name = name;
        this.icon = icon;
        this.identity = identity;
    }


    public MaterialIcon getIcon() {
        return icon;
    }

    public int getIdentity() {
        return identity;
    }

    public int getName() {
        return name;
    }

    /**
     * Returns the same constant so the call can be chained, as in
     * MORE_OPTIONS.largeWidth(true).getName().
     */
    public ImageListMenuEnum largeWidth(boolean largeWidth) {
        this.largeWidth = largeWidth;
        return this;
    }
}
