/*
 * Lists the blend modes offered for images, pairing each with a string resource id and an icon.
 * NONE is declared first, so its ordinal is 0.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import com.mikepenz.iconics.typeface.IIcon;

import bellafen.editor.R;

public enum  ImageBlendModesEnum {
  NONE(R.string.none, CommunityMaterial.Icon.cmd_do_not_disturb),
    ADD(R.string.add_only_text, CommunityMaterial.Icon2.cmd_library_plus),
    MULTIPLY(R.string.multiply, CommunityMaterial.Icon2.cmd_hexagon_multiple),
    SCREEN(R.string.screen, CommunityMaterial.Icon2.cmd_projector_screen),
    DARKEN(R.string.darken, CommunityMaterial.Icon.cmd_decagram),
    LIGHTEN(R.string.lighten, CommunityMaterial.Icon2.cmd_lightbulb_outline);

    public final int name;
    public final IIcon icon;

    ImageBlendModesEnum(int name, IIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public IIcon getIcon() {
        return icon;
    }

    /**
     * Returns the raw resource id rather than resolved text, unlike ColorOptionEnum.getName.
     */
    public int getName() {
        return name;
    }
}
