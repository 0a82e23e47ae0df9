/*
 * Pairs undo and redo with their string resource ids and icons.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum RedoUndoEnum {
    UNDO(R.string.undo, CommunityMaterial.Icon2.cmd_undo),
    REDO(R.string.redo, CommunityMaterial.Icon2.cmd_redo);
    /**
     * Private, unlike the public fields of the sibling enums, so reads go through getName and
     * getIcon.
     */
    private final int name;
    private final IIcon icon;

    RedoUndoEnum(int name, IIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public IIcon getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
