/*
 * Defines the actions of a bottom bar, each pairing a string resource id with an icon. The
 * SelectableOption getters expose both, and toString turns the id into localized text, so anything
 * that prints a constant shows its label.
 */
package bellafen.common.enums;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.common.R;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.model.SelectableItem;

public enum BottomItemsEnum implements SelectableItem.SelectableOption {
    LEFT(R.string.left, CommunityMaterial.Icon2.cmd_rotate_left),
    RIGHT(R.string.right, CommunityMaterial.Icon2.cmd_rotate_right),
    CROP(R.string.crop, CommunityMaterial.Icon.cmd_crop),
    FILTER(R.string.color_filter, CommunityMaterial.Icon2.cmd_image_filter),
    FULLSCREEN(R.string.all, CommunityMaterial.Icon.cmd_crop_free),
    CLOSE(R.string.close, CommunityMaterial.Icon.cmd_close),
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_check),
    ROTATE(R.string.rotate, CommunityMaterial.Icon2.cmd_rotate_right),
    BACK(R.string.back,CommunityMaterial.Icon.cmd_arrow_left)
    ;

    BottomItemsEnum(int name, a icon) {
        this.name = name;
        this.icon = icon;
    }

    public a icon;
    /**
     * Holds a string resource id, not the constant's text, and is separate from Enum.name(), which
     * still returns the constant identifier.
     */
    public int name;

    @Override
    public a getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public String toString() {
        return ResourceHelper.getString(getName());

    }
}
