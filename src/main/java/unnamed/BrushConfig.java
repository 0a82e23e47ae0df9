package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;

/**
 * The brush a stroke is drawn with (a copy of the brush tool's settings when the stroke starts).
 * Sizes are relative to the image; spacing is the distance between two stamped dots, relative to
 * the image too (a quarter of the dot size).
 */
public final class BrushConfig {
    public final float brushSize;
    public final float brushHardness;
    public final int brushAlpha;
    public final int brushColor;
    public final float stampSize;
    public final float stampHardness;
    public final DoodleBrushModeEnum mode;
    public final double spacing;

    public BrushConfig(float brushSize, float brushHardness, int brushAlpha, int brushColor, float stampSize, float stampHardness, DoodleBrushModeEnum mode) {
        this.brushSize = brushSize;
        this.brushHardness = brushHardness;
        this.brushAlpha = brushAlpha;
        this.brushColor = brushColor;
        this.stampSize = stampSize;
        this.stampHardness = stampHardness;
        this.mode = mode;
        this.spacing = (mode == DoodleBrushModeEnum.STAMP ? stampSize : brushSize) / 4.0;
    }
}
