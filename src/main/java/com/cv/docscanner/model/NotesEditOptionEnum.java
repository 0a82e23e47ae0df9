/*
 * Lists the formatting actions of the note editor, each with a string resource for its label and
 * an icon, and exposes both through the IconMenuItem interface so generic menu code can show them.
 * The constant order here is also the order values() returns.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum NotesEditOptionEnum implements IconMenuItem{
    /**
     * Icons are not unique: STYLE and FONT_COLOR share the color-text icon, and ALIGN and
     * ALIGN_CENTER share the centered-align icon, so entries must be told apart by constant, not
     * by icon.
     */
    UNDO(R.string.undo, CommunityMaterial.Icon3.cmd_undo),
    REDO(R.string.redo, CommunityMaterial.Icon3.cmd_redo),
    STYLE(R.string.text_style, CommunityMaterial.Icon2.cmd_format_color_text),
    BOLD(R.string.bold, CommunityMaterial.Icon2.cmd_format_bold),
    ITALIC(R.string.italic, CommunityMaterial.Icon2.cmd_format_italic),
    UNDERLINE(R.string.underline, CommunityMaterial.Icon2.cmd_format_underline),
    FONT_COLOR(R.string.font_color, CommunityMaterial.Icon2.cmd_format_color_text),
    SUBSCRIPT(R.string.subscript, CommunityMaterial.Icon2.cmd_format_subscript),
    SUPERSCRIPT(R.string.superscript, CommunityMaterial.Icon2.cmd_format_superscript),
    STRIKETHROUGH(R.string.strikethrough, CommunityMaterial.Icon2.cmd_format_strikethrough),
    TEXT_TYPE(R.string.type, CommunityMaterial.Icon2.cmd_format_size),
    HEADING1(R.string.heading1, CommunityMaterial.Icon2.cmd_format_header_1),
    HEADING2(R.string.heading2, CommunityMaterial.Icon2.cmd_format_header_2),
    HEADING3(R.string.heading3, CommunityMaterial.Icon2.cmd_format_header_3),
    HEADING4(R.string.heading4, CommunityMaterial.Icon2.cmd_format_header_4),
    HEADING5(R.string.heading5, CommunityMaterial.Icon2.cmd_format_header_5),
    HEADING6(R.string.heading6, CommunityMaterial.Icon2.cmd_format_header_6),
    INCREASE_INDENT(R.string.increase_indent, CommunityMaterial.Icon2.cmd_format_indent_increase),
    DECREASE_INDENT(R.string.decrease_indent, CommunityMaterial.Icon2.cmd_format_indent_decrease),
    ALIGN(R.string.align, CommunityMaterial.Icon2.cmd_format_align_center),
    ALIGN_LEFT(R.string.align_left, CommunityMaterial.Icon2.cmd_format_align_left),
    ALIGN_CENTER(R.string.center, CommunityMaterial.Icon2.cmd_format_align_center),
    ALIGN_RIGHT(R.string.align_right, CommunityMaterial.Icon2.cmd_format_align_right),
    BULLETS(R.string.bullets, CommunityMaterial.Icon2.cmd_format_list_bulleted),
    NUMBERING(R.string.numbering, CommunityMaterial.Icon2.cmd_format_list_numbered),
    CheckBox(R.string.checkbox, CommunityMaterial.Icon.cmd_checkbox_marked);


    /**
     * Neither field is final, so code in this package could reassign them, and the change would be
     * seen by every user of the constant.
     */
    MaterialIcon icon;
    int name;

    /**
     * The label argument is a string resource id, not text.
     */
    NotesEditOptionEnum(int nam, MaterialIcon icon) {
        name = nam;
        this.icon = icon;
    }


    /**
     * Returns the resource id; callers resolve it, as TextView.setText(int) does.
     */
    @Override
    public int getDisplayName() {
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }
}
