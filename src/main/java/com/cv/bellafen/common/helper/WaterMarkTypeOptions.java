/*
 * Defines the watermark editor's menu actions, each pairing a string resource label with an icon
 * through IconMenuItem. Several constants share a label: IMAGE and ADD_IMAGE both use add_image,
 * SIZE and IMAGE_SIZE both use size, VERTICAL and VERTICAL_SPACING share vertical, and HORIZONTAL
 * and HORIZONTAL_SPACING share horizontal. Code that tells actions apart must compare the
 * constants, not the display names. None of the listed constants uses the three-argument
 * constructor, so every progressValue starts at 0. OPACITY is labeled with the hardness string,
 * while OPACITY_IMAGE uses opacity.
 */
package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum WaterMarkTypeOptions implements IconMenuItem {

    WATERMARK_SWITCH(R.string.watermark, CommunityMaterial.Icon.cmd_aspect_ratio),
    IMAGE(R.string.add_image, CommunityMaterial.Icon2.cmd_file_image),
    TEXT(R.string.text, CommunityMaterial.Icon2.cmd_format_text),
    STYLE(R.string.style, CommunityMaterial.Icon2.cmd_format_color_text),
    SIZE(R.string.size, CommunityMaterial.Icon2.cmd_format_size),
    IMAGE_SIZE(R.string.size, CommunityMaterial.Icon2.cmd_image_size_select_large),
    FONT(R.string.font_family, CommunityMaterial.Icon2.cmd_format_font),
    COLOR(R.string.color, CommunityMaterial.Icon2.cmd_format_color_fill),

    OPACITY(R.string.hardness, CommunityMaterial.Icon3.cmd_opacity),
    OPACITY_IMAGE(R.string.opacity, CommunityMaterial.Icon3.cmd_opacity),
    ROTATE(R.string.rotate, CommunityMaterial.Icon3.cmd_rotate_right),
    ROTATE_IMAGE(R.string.rotate_image, CommunityMaterial.Icon3.cmd_rotate_3d_variant),
    WATERMARK_TEXT_STYLE(R.string.text_style, CommunityMaterial.Icon2.cmd_format_text_rotation_none),
    WATERMARK_IMAGE_STYLE(R.string.image_style, CommunityMaterial.Icon2.cmd_image_edit),
    SELECT_TYPE(R.string.watermark_type, CommunityMaterial.Icon3.cmd_watermark),
    REMOVE(R.string.remove_image, CommunityMaterial.Icon2.cmd_image_remove),
    REMOVE_TEXT(R.string.remove_text, CommunityMaterial.Icon3.cmd_text_box_remove),
    RESIZE(R.string.resize_image, CommunityMaterial.Icon3.cmd_resize),
    ADD_IMAGE(R.string.add_image, CommunityMaterial.Icon2.cmd_image_plus),
    SPACING(R.string.spacing, CommunityMaterial.Icon3.cmd_rhombus_split),
    SAVE_WATERMARK(R.string.save_watermark, CommunityMaterial.Icon.cmd_content_save),
    SHOW_WATERMARK(R.string.show_save_watermark, CommunityMaterial.Icon3.cmd_watermark),
    CROP(R.string.crop, CommunityMaterial.Icon.cmd_crop),
    COLOR_FILTER(R.string.color_filter, CommunityMaterial.Icon.cmd_cards),
    SHAPE_CROP(R.string.shapes, CommunityMaterial.Icon3.cmd_shape),
    ADJUST(R.string.adjust, CommunityMaterial.Icon3.cmd_tune_vertical),
    RESET(R.string.restore, CommunityMaterial.Icon.cmd_backup_restore),
    REPOSITIONING(R.string.position, CommunityMaterial.Icon3.cmd_swap_horizontal),
    WIDTH_WATERMARK_COUNT(R.string.width_watermark_count, CommunityMaterial.Icon3.cmd_table_column_width),
    HEIGHT_WATERMARK_COUNT(R.string.height_watermark_count,  CommunityMaterial.Icon3.cmd_table_row_height),
    WATERMARK_COUNT(R.string.watermark_count, CommunityMaterial.Icon2.cmd_format_list_numbered),
    VERTICAL(R.string.vertical, CommunityMaterial.Icon.cmd_arrow_up_down),
    HORIZONTAL(R.string.horizontal, CommunityMaterial.Icon.cmd_arrow_left_right),
    CENTER(R.string.center, CommunityMaterial.Icon2.cmd_format_align_middle),
    VERTICAL_SPACING(R.string.vertical, CommunityMaterial.Icon.cmd_arrow_up_down),
    HORIZONTAL_SPACING(R.string.horizontal, CommunityMaterial.Icon.cmd_arrow_left_right);

    /**
     * String resource id returned by getDisplayName; public and not final, so it can be changed at
     * run time for every user of the constant.
     */
    public int name;
    /**
     * Icon returned by getIcon; every listed constant sets one.
     */
    public MaterialIcon icon;
    /**
     * Mutable per-constant slider value. Because enum constants are single shared instances, a
     * value set here is seen across the whole process until it is set again.
     */
    public float progressValue;

    /**
     * Not used by any constant listed here; it exists for entries that need a starting progress
     * value.
     */
    WaterMarkTypeOptions(int name, MaterialIcon icon, float progressValue) {
        this.name = name;
        this.icon = icon;
        this.progressValue = progressValue;

    }
    public float getProgressValue() {
        return progressValue;
    }

    /**
     * Writes into the shared constant, so one screen's value is visible to every later reader of
     * the same constant.
     */
    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    /**
     * Leaves progressValue at the float default of 0.
     */
    WaterMarkTypeOptions(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return this.name;
    }

    @Override
    public MaterialIcon getIcon() {
        return this.icon;
    }

}
