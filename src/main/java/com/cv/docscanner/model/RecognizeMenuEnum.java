/*
 * Lists the recognition menu actions, each with a label string resource, a Community Material icon
 * and a numeric identity.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum  RecognizeMenuEnum {
    BACK(R.string.back, CommunityMaterial.Icon.cmd_arrow_left,1),
    OTHER_LANGUAGE(R.string.other_language, CommunityMaterial.Icon3.cmd_web,2),
    EDIT(R.string.editing, CommunityMaterial.Icon3.cmd_pencil,3),
    /**
     * Identity does not follow declaration order: TRANSLATE has ordinal 3 but identity 5, and
     * SHARE has ordinal 4 with identity 4.
     */
    TRANSLATE(R.string.translate, CommunityMaterial.Icon2.cmd_google_translate,5),
    SHARE(R.string.share, CommunityMaterial.Icon3.cmd_share_variant,4),
    COPY(R.string.copy, CommunityMaterial.Icon.cmd_content_copy,6);
    private final int name;
    private final MaterialIcon icon;
    private final  int identity;

    RecognizeMenuEnum(int name, MaterialIcon icon, int id) {
        this.name = name;
        this.icon = icon;
        this.identity = id;
    }

    public int getIdentity() {
        return identity;
    }

    public int getName() {
        return name;
    }

    public MaterialIcon getIcon() {
        return icon;
    }
}
