/*
 * Lists the brush tool modes, each carrying a string resource id and an icon that the
 * SelectableOption getters return.
 */
package bellafen.common.enums;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.common.R;
import bellafen.common.model.SelectableItem;

public enum BrushOptions implements SelectableItem.SelectableOption {
    MOVE(R.string.move,CommunityMaterial.Icon.cmd_cursor_move),
    BRUSH(R.string.brush,CommunityMaterial.Icon.cmd_brush),
    ERASER(R.string.erase,CommunityMaterial.Icon.cmd_eraser),
    ADJUST(R.string.brush_size,CommunityMaterial.Icon.cmd_arrow_expand_all),
    COLOR(R.string.color, CommunityMaterial.Icon.cmd_circle_slice_8),
    COLOR_PICKER(R.string.color_picker, CommunityMaterial.Icon.cmd_eyedropper),
    ERASER_BRUSH(R.string.auto_brush,CommunityMaterial.Icon.cmd_brush);
    BrushOptions(int name, a icon) {
        this.name = name;
        this.icon = icon;
    }
    public a icon;
    public int name;
    @Override
    public a getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }

    /**
     * Overwrites this constant's label and icon. Each enum constant is one shared instance, so the
     * change is seen by every user of it until it is set again or the process ends.
     */
    public void setNameIcon(int id, CommunityMaterial.Icon icon) {
        this.name = id;
        this.icon = icon;
    }
}
