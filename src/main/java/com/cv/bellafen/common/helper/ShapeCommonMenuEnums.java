/*
 * Defines shape choices for menus. NONE carries a MaterialIcon and a drawableRes of -1, while each
 * of the other constants carries a drawable resource and a null icon. getIcon therefore returns
 * null for every shape except NONE, so callers rendering shapes must read drawableRes.
 */
package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum ShapeCommonMenuEnums implements IconMenuItem {
    NONE(R.string.none, CommunityMaterial.Icon.cmd_block_helper),
    SQUARE(R.string.square, R.drawable.image_square_shape),
    RECTANGLE(R.string.rectangle, R.drawable.image_rectangle_shape),
    CIRCLE(R.string.circle, R.drawable.image_circle_shape),
    STAR(R.string.star, R.drawable.image_star_shape),
    RHOMBUS(R.string.rhombus, R.drawable.image_rhombus_shape),
    TRIANGLE(R.string.triangle, R.drawable.image_triangle_shape);

    public MaterialIcon icon;
    public int name;
    public final int drawableRes;

    ShapeCommonMenuEnums(int name, int drawableRes) {
        this.name = name;
        this.icon = null;
        this.drawableRes = drawableRes;
    }

    ShapeCommonMenuEnums(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
        // -1 marks that this constant has no drawable and uses its icon instead.
        this.drawableRes = -1;
    }

    @Override
    public int getDisplayName() {
        return this.name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

}
