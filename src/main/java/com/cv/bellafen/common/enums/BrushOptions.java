/*
 * Names the tools of a brush-editing toolbar, each with a label resource id and an icon exposed
 * through IconMenuItem; setNameIcon lets callers swap a tool's label and icon at run time.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum BrushOptions implements IconMenuItem {
    MOVE(R.string.move, CommunityMaterial.Icon.cmd_cursor_move),
    BRUSH(R.string.brush, CommunityMaterial.Icon.cmd_brush),
    ERASER(R.string.erase, CommunityMaterial.Icon.cmd_eraser),
    ADJUST(R.string.brush_size, CommunityMaterial.Icon.cmd_arrow_expand_all),
    COLOR(R.string.color, CommunityMaterial.Icon.cmd_circle_slice_8),
    COLOR_PICKER(R.string.color_picker, CommunityMaterial.Icon.cmd_eyedropper),
    ERASER_BRUSH(R.string.auto_brush, CommunityMaterial.Icon.cmd_brush);

    public int name;
    public MaterialIcon icon;

    BrushOptions(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Enum constants are single shared instances, so this changes the label and icon for every
     * place that uses the constant until it is called again.
     */
    public void setNameIcon(int name, CommunityMaterial.Icon icon) {
        this.name = name;
        this.icon = icon;
    }
}
