/*
 * Links each focus tool to a label resource, an icon and the BlurComponent.MODE it selects.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;

public enum FocusToolEnum {
    /**
     * Each constant maps one-to-one to the BlurComponent.MODE constant of the same name, which
     * getMode returns.
     */
    NO_FOCUS(R.string.none, CommunityMaterial.Icon.cmd_blur_off,
            BlurComponent.MODE.NO_FOCUS),
    RADIAL(R.string.radial, CommunityMaterial.Icon.cmd_blur,
            BlurComponent.MODE.RADIAL),
    LINEAR(R.string.linear, CommunityMaterial.Icon.cmd_blur_linear,
            BlurComponent.MODE.LINEAR);
    public final int name;
    public final BlurComponent.MODE mode;
    /**
     * Typed as CommunityMaterial.Icon, narrower than IIcon, so only Icon constants fit here, not
     * Icon2; getIcon widens it.
     */
    public final CommunityMaterial.Icon icon;

    FocusToolEnum(int name, CommunityMaterial.Icon icon, BlurComponent.MODE mode) {
        this.mode = mode;
        this.name = name;
        this.icon = icon;
    }

    public IIcon getIcon() {
        return icon;
    }

    public BlurComponent.MODE getMode() {
        return mode;
    }

    public int getName() {
        return name;
    }
}
