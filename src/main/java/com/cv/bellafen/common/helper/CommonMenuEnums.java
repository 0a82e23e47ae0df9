/*
 * Menu entries, each pairing a string resource id with an icon and exposing both through
 * IconMenuItem. Labels and icons live in mutable fields on the enum constants, so setNameIcon
 * changes what every later user of that constant sees for the rest of the process. getKey and
 * fromKey round-trip a constant through its name() for storage, with NO_WATERMARK as the fallback.
 */
package com.cv.bellafen.common.helper;

import androidx.annotation.StringRes;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum CommonMenuEnums implements IconMenuItem {
    @StringRes
    COMPRESS(R.string.compress, CommunityMaterial.Icon.cmd_arrow_collapse),
    @StringRes
    WIDTH_HEIGHT(R.string.resize, CommunityMaterial.Icon.cmd_crop),
    @StringRes
    SHARE(R.string.share, CommunityMaterial.Icon3.cmd_share),
    @StringRes
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_content_save_all),
    @StringRes
    SAVE_EXPORT(R.string.save_export, CommunityMaterial.Icon.cmd_content_save_all),
    @StringRes
    OPEN_WITH(R.string.open_with, CommunityMaterial.Icon3.cmd_open_in_new),
    @StringRes
    PRINT(R.string.print, CommunityMaterial.Icon3.cmd_printer),
    @StringRes
    PDF_SETTINGS(R.string.pdf_settings, CommunityMaterial.Icon.cmd_cog),
    @StringRes
    MORE(R.string.more, CommunityMaterial.Icon.cmd_dots_vertical),
    @StringRes
    SIZE(R.string.page_size, CommunityMaterial.Icon2.cmd_file_swap_outline),
    @StringRes
    WATERMARK(R.string.watermark, CommunityMaterial.Icon3.cmd_stamper),
    @StringRes
    MERGE(R.string.merge_document, CommunityMaterial.Icon.cmd_arrow_expand),
    @StringRes
    CHANGE_PDF_BACKGROUND_COLOR(R.string.change_pdf_background_color, CommunityMaterial.Icon.cmd_color_helper),
    @StringRes
    EDIT(R.string.edit, CommunityMaterial.Icon.cmd_circle_edit_outline),
    @StringRes
    PDF_OPTIONS(R.string.pdf_tool_kit, CommunityMaterial.Icon3.cmd_toolbox),
    @StringRes
    SIGNATURE(R.string.signature, CommunityMaterial.Icon3.cmd_signature_freehand),
    @StringRes
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right),
    @StringRes
    ROTATE_RIGHT(R.string.rotate_r, CommunityMaterial.Icon3.cmd_rotate_right),
    @StringRes
    ROTATE_LEFT(R.string.rotate_l, CommunityMaterial.Icon3.cmd_rotate_left),
    @StringRes
    PDF_PAGE_ADJUSTMENT(R.string.page_adjust_delete, CommunityMaterial.Icon2.cmd_file_edit),
    @StringRes
    ADD_PAGE_GALLERY(R.string.add_page_from_gallery, CommunityMaterial.Icon2.cmd_image_plus),
    @StringRes
    MERGE_PDF(R.string.add_merge_pdf, CommunityMaterial.Icon3.cmd_table_merge_cells),
    @StringRes
    SPLIT_PDF(R.string.split_pdf, CommunityMaterial.Icon3.cmd_table_split_cell),
    @StringRes
    FIT_TYPE(R.string.fit_type , CommunityMaterial.Icon.cmd_aspect_ratio),
    @StringRes
    ORIENTATION(R.string.orientation, CommunityMaterial.Icon3.cmd_phone_rotate_landscape),
    /**
     * CLOSE and DONE both use R.string.blank, so they are told apart by icon, not label.
     */
    CLOSE(R.string.blank, CommunityMaterial.Icon.cmd_close),
    IMAGE_WATERMARK(R.string.image_watermark, CommunityMaterial.Icon2.cmd_image),
    TEXT_WATERMARK(R.string.text_watermark, CommunityMaterial.Icon2.cmd_format_text),
    DONE(R.string.blank, CommunityMaterial.Icon.cmd_check),
    NO_WATERMARK(R.string.no_watermark, CommunityMaterial.Icon.cmd_block_helper),
    APPLY_NO_CROP(R.string.apply_no_crop_to_all_pages, CommunityMaterial.Icon3.cmd_scan_helper),
    APPLY_CURRENT_CROP(R.string.apply_current_crop_to_all_pages, CommunityMaterial.Icon.cmd_crop_square),
    APPLY_AUTO_CROP(R.string.apply_auto_crop_to_all_pages, CommunityMaterial.Icon.cmd_crop),
    APPLY_CURRENT_ROTATION_ALL(R.string.apply_current_rotation_to_all, CommunityMaterial.Icon.cmd_block_helper),
    NORMAL(R.string.pse_mode_normal, CommunityMaterial.Icon3.cmd_text),
    BOLD(R.string.bold, CommunityMaterial.Icon2.cmd_format_bold),
    ITALIC(R.string.italic, CommunityMaterial.Icon2.cmd_format_italic),
    /**
     * REPEAT_TEXT_WATERMARK and REPEAT_IMAGE_WATERMARK share a label, as do the two SINGLE_
     * constants below; only their icons and keys differ.
     */
    REPEAT_TEXT_WATERMARK(R.string.repeat_watermark, CommunityMaterial.Icon2.cmd_format_size),
    SINGLE_TEXT_WATERMARK(R.string.single_watermark, CommunityMaterial.Icon2.cmd_format_text),
    REPEAT_IMAGE_WATERMARK(R.string.repeat_watermark, CommunityMaterial.Icon2.cmd_folder_multiple_image),
    SINGLE_IMAGE_WATERMARK(R.string.single_watermark, CommunityMaterial.Icon2.cmd_folder_image),
    /**
     * Same label and icon as ADD_PAGE_GALLERY but a different name(), so getKey and fromKey keep
     * the two apart.
     */
    ADD_PAGE_FROM_GALLERY(R.string.add_page_from_gallery, CommunityMaterial.Icon2.cmd_image_plus);

    /**
     * Set by the icon constructor and by setNameIcon; null only when the drawable-id constructor
     * is used.
     */
    public MaterialIcon icon;
    @StringRes
    public int name;
    /**
     * Every constant here passes a MaterialIcon, so the second constructor runs and this is -1 for
     * each.
     */
    public final int drawableRes;


    CommonMenuEnums(int name, int drawableRes) {
        this.name = name;
        this.icon = null;
        this.drawableRes = drawableRes;
    }

    CommonMenuEnums(@StringRes int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
        this.drawableRes = -1;
    }

    @Override
    public int getDisplayName() {
        return this.name;
    }

    /**
     * Replaces the label and icon on the shared constant, so the change is not scoped to one menu
     * and lasts until set again; drawableRes is left untouched.
     */
    public void setNameIcon(@StringRes int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public MaterialIcon getIcon() {
        return this.icon;
    }

    /**
     * Returns the constant's name(), not its translated label, so the key stays stable across
     * locales and setNameIcon calls.
     */
    public String getKey() {
        return this.name();
    }

    /**
     * fromKey("BOLD") returns BOLD, while null, "bold" or any name not in this enum falls back to
     * NO_WATERMARK, since valueOf is case-sensitive and throws on unknown names.
     */
    public static CommonMenuEnums fromKey(String key) {
        if (key == null) {
            return NO_WATERMARK;
        } else {
            try {
                return CommonMenuEnums.valueOf(key);
            } catch (Exception e) {
                return NO_WATERMARK;
            }
        }
    }
}
