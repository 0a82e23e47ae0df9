/*
 * Ties each sketch type to a label resource and a drawable resource id.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

import bellafen.editor.R;

/**
 * Types of sketch available.
 */
public enum SktchTypeEnum {

    /**
     * NONE uses -1 as its drawable id, so check it before loading a drawable, because resource
     * lookup of -1 throws.
     */
    NONE(R.string.none, -1),
    LIGHT_SKTCH(R.string.light_sketch, R.drawable.sketch_03),
    GRAY_COLOR_SKTCH(R.string.gray_sketch, R.drawable.sketch_01),
    COLOR_SKTCH(R.string.color_sketch, R.drawable.sketch_02),
    OIL_PAINT_SKTCH(R.string.oil_paint, R.drawable.sketch_06),
    LINE_SKTCH(R.string.line_sketch, R.drawable.sketch_05),
    CROSS_HATCH(R.string.cross_hatch, R.drawable.sketch_04);

    public final int name;
    /**
     * A drawable resource id rather than an Iconics icon, loaded through the resources system.
     */
    public final int icon;

    SktchTypeEnum(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
