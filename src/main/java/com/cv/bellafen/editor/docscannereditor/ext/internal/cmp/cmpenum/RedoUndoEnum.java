/*
 * Pairs the undo and redo actions with string resources and icons; unlike UNDO and REDO in
 * AdjustOptionEnum, both constants here carry real resources.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum RedoUndoEnum {

    UNDO(R.string.undo, CommunityMaterial.Icon3.cmd_undo),
    REDO(R.string.redo, CommunityMaterial.Icon3.cmd_redo);
    private final int name;
    private final MaterialIcon icon;

    RedoUndoEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
