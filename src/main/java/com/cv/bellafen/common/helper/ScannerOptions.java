/*
 * Defines a fixed set of option entries, each pairing a string resource id for its label with an
 * icon. It exposes them through the OptionModel.OptionItem getters, so any list of OptionItem
 * values can show them.
 */
package com.cv.bellafen.common.helper;

import com.cv.bellafen.common.model.OptionModel;
import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import icons.IconSource;

public enum  ScannerOptions implements OptionModel.OptionItem {
    COMPRESS(R.string.compress, CommunityMaterial.Icon.cmd_arrow_collapse),
    WIDTH_HEIGHT(R.string.width_height, CommunityMaterial.Icon.cmd_crop),
    SHARE(R.string.share_txt, CommunityMaterial.Icon3.cmd_share),
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_content_save_all),
    SAVE_EXPORT(R.string.save_as_new, CommunityMaterial.Icon.cmd_content_save_all),
    OPEN_WITH(R.string.open_with, CommunityMaterial.Icon3.cmd_open_in_new),
    PRINT(R.string.print, CommunityMaterial.Icon3.cmd_printer),
    PDF_SETTINGS(R.string.pdf_settings_title_tool_bar, CommunityMaterial.Icon.cmd_cog),
    MORE(R.string.more, CommunityMaterial.Icon.cmd_dots_vertical),

    SIZE(R.string.size, CommunityMaterial.Icon2.cmd_file_swap_outline),
    WATERMARK(R.string.watermark, CommunityMaterial.Icon3.cmd_stamper),
    MERGE(R.string.merge, CommunityMaterial.Icon.cmd_arrow_expand),
    CHANGE_PDF_BACKGROUND_COLOR(R.string.change_colors, CommunityMaterial.Icon.cmd_color_helper),
    EDIT(R.string.edit, CommunityMaterial.Icon.cmd_circle_edit_outline),

    PDF_OPTIONS(R.string.pdf_options, CommunityMaterial.Icon3.cmd_toolbox),
    SIGNATURE(R.string.signature, CommunityMaterial.Icon3.cmd_signature_freehand),
    ROTATE_RIGHT(R.string.rotate_right, CommunityMaterial.Icon3.cmd_rotate_right),
    ROTATE_LEFT(R.string.rotate_left, CommunityMaterial.Icon3.cmd_rotate_left),
    PDF_PAGE_ADJUSTMENT(R.string.pdf_page_adjustment, CommunityMaterial.Icon2.cmd_file_edit),
    FIT_TYPE(R.string.fit_type, CommunityMaterial.Icon.cmd_aspect_ratio),
    ORIENTATION(R.string.orientation, CommunityMaterial.Icon3.cmd_phone_rotate_landscape);


    /**
     * Public and non-final, so they can be replaced at runtime; getName returns this resource id,
     * not the label text.
     */
    public int name;
    public IconSource icon;

    ScannerOptions(int name, IconSource icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public IconSource getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this changes the label and icon for every use
     * of that constant in the process until it is set again. Reading code sees the new values at
     * once, because getName and getIcon return the current fields.
     */
    public void setNameIcon(int name, IconSource icon) {
        this.name = name;
        this.icon = icon;
    }

}
