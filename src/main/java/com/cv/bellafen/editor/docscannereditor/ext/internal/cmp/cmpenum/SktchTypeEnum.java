/*
 * Lists sketch styles, each with a string resource id and a drawable resource id used as its icon.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import com.cv.docscanner.R;

public enum SktchTypeEnum {
    /**
     * NONE has -1 as its drawable, so callers must check for it before loading an icon.
     */
    NONE(R.string.none, -1),
    LIGHT_SKTCH(R.string.light_sketch, R.drawable.sketch_03),
    GRAY_COLOR_SKTCH(R.string.gray_sketch, R.drawable.sketch_01),
    COLOR_SKTCH(R.string.color_sketch, R.drawable.sketch_02),
    OIL_PAINT_SKTCH(R.string.oil_paint, R.drawable.sketch_06),
    LINE_SKTCH(R.string.line_sketch, R.drawable.sketch_05),
    CROSS_HATCH(R.string.cross_hatch, R.drawable.sketch_04);
    public final int icon;
    public final int name;

     /**
      * The first argument is the name and the second is the icon, the reverse of the order the
      * fields are declared in.
      */
     SktchTypeEnum(int i, int icon_res) {
        this.icon = icon_res;
        this.name = i;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }


}
