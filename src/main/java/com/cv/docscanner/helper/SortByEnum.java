/*
 * Sort choices, each pairing a string resource id with an icon. toString returns the translated
 * label, so the constant shows that text wherever it is turned into a string.
 */
package com.cv.docscanner.helper;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.MaterialIcon;

public enum SortByEnum {
    SORT_BY_CREATED_DATE(R.string.page_scanning_order, CommunityMaterial.Icon3.cmd_sort_ascending),
    SORT_BY_MODIFY_DATE(R.string.last_modify_descending_date, CommunityMaterial.Icon3.cmd_sort_descending),
    SORT_BY_MANUAL_ORDERING(R.string.page_manual_order, CommunityMaterial.Icon3.cmd_sort);

    /**
     * A string resource id, not text; getName resolves it.
     */
    public final int name;
    public final MaterialIcon icon;

    SortByEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public MaterialIcon getIcon() {
        return this.icon;
    }

    public String getName() {
        // Resolved on each call through ModuleAppConfig.instance, so it needs the application
        // created and follows its current resources.
        return ModuleAppConfig.instance.getString(this.name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
