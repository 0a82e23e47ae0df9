/*
 * Menu entries with a main label, an optional sub label and an icon, served through the MenuEntry
 * getters. The fields are public and not final, so any caller can change a constant's values for
 * the whole app.
 */
package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;
import unnamed.MenuEntry;

public enum CommonVerticalMenuEnums implements MenuEntry {

    PDF_EDITOR(
            R.string.create_pdf,
            R.string.use_advanced_edit_descr,
            CommunityMaterial.Icon2.cmd_file_document_edit_outline
            ),
    IMAGE_EDITOR(
            R.string.image_editor,
            R.string.use_manual_edit_descr,
            CommunityMaterial.Icon3.cmd_square_edit_outline
            ),
    /**
     * SAVE_AS_EXISTING, SAVE_NEW and HISTORY pass 0 for subName; 0 is never a valid Android
     * resource id, so resolving it through Resources would throw, and callers need a zero check.
     */
    SAVE_AS_EXISTING(
            R.string.save_existing,
            0,
            CommunityMaterial.Icon.cmd_content_save
    ),
    SAVE_NEW(
            R.string.save_new,
            0,
            CommunityMaterial.Icon.cmd_content_save_all
    ),
    HISTORY(
            R.string.saved_watermark,
            0,
            CommunityMaterial.Icon3.cmd_watermark
    );

    CommonVerticalMenuEnums(int mainName, int subName, MaterialIcon icon) {
        this.mainName = mainName;
        this.subName = subName;
        this.icon = icon;
    }

    public int mainName;

    public int subName;

    public MaterialIcon icon;

    @Override
    public MaterialIcon getIcon()
    {
        return this.icon;
    }

    @Override
    public int getMainName()
    {
        return this.mainName;
    }

    @Override
    public int getSubName() {
        return subName;
    }
}
