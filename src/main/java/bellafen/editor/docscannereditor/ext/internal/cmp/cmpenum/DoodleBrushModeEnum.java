/*
 * Lists doodle brush modes, each with a string resource id for its label and an icon.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum DoodleBrushModeEnum {
    NORMAL_BRUSH(R.string.brush, CommunityMaterial.Icon2.cmd_pen),
    ERASE(R.string.erase, CommunityMaterial.Icon.cmd_eraser),
    PIXELATE_BRUSH(R.string.pixelate, CommunityMaterial.Icon.cmd_blur_linear),
    STAMP(R.string.stamp, CommunityMaterial.Icon2.cmd_star),
    HIGHLIGHT(R.string.marker, CommunityMaterial.Icon2.cmd_marker);

    /**
     * A resource id for getString; every constant here has a real id and a non-null icon, so no -1
     * check is needed.
     */
    public final int name;
    public final IIcon icon;

    DoodleBrushModeEnum(int name, IIcon icon) {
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
