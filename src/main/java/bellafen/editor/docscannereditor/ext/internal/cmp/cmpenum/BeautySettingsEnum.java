/*
 * Lists beauty tools, each with a string resource id for its label and an icon.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum BeautySettingsEnum {

    SMOOTH(R.string.smooth, CommunityMaterial.Icon.cmd_face),
    DOUBLE_SMOOTH(R.string.double_smooth, CommunityMaterial.Icon2.cmd_tag_faces),
    /**
     * FILL_LIGHT uses the brighten label here, while the same-named AdjustOptionEnum entry uses
     * fill_light, with the same icon.
     */
    FILL_LIGHT(R.string.brighten, CommunityMaterial.Icon2.cmd_lightbulb_outline),
    CLARITY(R.string.tone, CommunityMaterial.Icon2.cmd_image_filter_vintage);

    /**
     * This is a resource id resolved through getString; Enum.name() still gives the constant's
     * name.
     */
    public final int name;
    public final IIcon icon;

    BeautySettingsEnum(int name, IIcon icon) {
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
