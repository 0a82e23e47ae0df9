/*
 * Lists the color-processing options a user can pick. Each constant pairs a string resource id for
 * its label, a Community Material icon and a default intensity read through getDefaultIntensity.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model.enm;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public enum ColorOptionEnum {
    BW(R.string.black_white, CommunityMaterial.Icon.cmd_image_filter_black_white, 8f),
    BW1(R.string.black_white_two, CommunityMaterial.Icon.cmd_bowling, 3f),
    /**
     * The int literal 3 widens to the float 3f, the same value as the neighbouring constants.
     */
    BW2(R.string.black_white_three, CommunityMaterial.Icon.cmd_creation, 3),
    COLOR(R.string.colo_1, CommunityMaterial.Icon.cmd_lightbulb_on, 3f),
    COLOR1(R.string.color, CommunityMaterial.Icon.cmd_flower, 6f),
    GRAY(R.string.gray, CommunityMaterial.Icon.cmd_gradient, 1),
    /**
     * ORIGINAL is the only option whose default intensity is 0.
     */
    ORIGINAL(R.string.original, CommunityMaterial.Icon.cmd_image, 0);

    /**
     * Holds a string resource id, not the label text, so callers must resolve it through
     * resources.
     */
    public final int name;
    public final CommunityMaterial.Icon icon;
    /**
     * Private, unlike name and icon, so it can be read only through getDefaultIntensity.
     */
    private final float defaultIntensity;

    ColorOptionEnum(int name, CommunityMaterial.Icon icon, float defaultIntensity) {
        this.name = name;
        this.icon = icon;
        this.defaultIntensity = defaultIntensity;
    }

    public int getName() {
        return name;
    }

    public CommunityMaterial.Icon getIcon() {
        return icon;
    }

    public float getDefaultIntensity() {
        return defaultIntensity;
    }
}
