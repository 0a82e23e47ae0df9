/*
 * Holds the settings of a brush-style drawing tool: stroke size, hardness, alpha and color, stamp
 * size and hardness, the brush mode, and the Painting that collects the drawn layers. Both
 * constructors end by applying the values from initDefaultValues after the superclass constructor
 * has run. getBrush packs the current values into a BrushConfig for drawing. hasNonDefaults
 * reports whether the painting holds any layer. Subclasses supply the Layer through getLayer.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import bellafen.editor.core.feature.EditorFeature;
import bellafen.editor.core.render.draw.brush.model.BrushConfig;
import bellafen.editor.core.render.draw.brush.model.Painting;
import bellafen.editor.docscannereditor.ext.internal.cmp.FieldEnum;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StampImage;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.ComponentFeature;
import bellafen.editor.docscannereditor.ext.internal.cmp.layer.paint.Layer;

public abstract class BrushState extends ComponentFeature implements Parcelable {

    @StateField
    public boolean moveMode;
    @StateField
    public boolean maskMode;
    /**
     * A nullable Boolean, so it has a third state; initDefaultValues sets it to null rather than
     * false.
     */
    public Boolean exportFill;
    @StateField
    public DoodleBrushModeEnum currentMode;
    /**
     * initDefaultValues replaces it with an empty Painting, and hasNonDefaults reads its layer
     * count.
     */
    @StateField(strategy = FieldEnum.INTERF_INV_PROCESSOR)
    public Painting painting;
    @Expose
    @StateField
    public int brushColor;
    @Expose
    @StateField
    public int brushAlpha;
    @Expose
    @StateField
    public float brushHardness;
    @Expose
    @StateField
    public float brushSize;
    public boolean fill;
    public boolean clean;
    @StateField
    public StampImage stampImage;
    @Expose
    @StateField
    public float stampSize;
    @Expose
    @StateField
    public float stampHardness;

    public BrushState(Class<? extends EditorFeature> feature) {
        super(feature);
        // Runs after super(feature), so these defaults replace anything the superclass constructor
        // assigned to these fields.
        initDefaultValues();
    }

    protected BrushState(Parcel in) {
        super(in);
        // The parcel carries only superclass data (see writeToParcel), so the brush fields come
        // back as defaults rather than as the written values.
        initDefaultValues();
    }

    public int getBrushAlpha() {
        return brushAlpha;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public float getBrushHardness() {
        return brushHardness;
    }

    public float getBrushSize() {
        return brushSize;
    }

    public DoodleBrushModeEnum getCurrentMode() {
        return currentMode;
    }

    public Painting getPainting() {
        return painting;
    }

    public float getStampHardness() {
        return stampHardness;
    }

    public StampImage getStampImage() {
        return stampImage;
    }

    public float getStampSize() {
        return stampSize;
    }

    public boolean isMaskMode() {
        return maskMode;
    }

    @Override
    public boolean hasNonDefaults() {
        // The layers must be opened before size() is read and closed afterwards; the count is
        // taken between the two calls.
        Painting.Layers layers = painting.getLayers();
        layers.open();
        // A single layer is enough to count as a change, e.g. one drawn stroke layer gives true
        // and an empty painting gives false.
        boolean hasLayers = layers.size() > 0;
        layers.close();
        return hasLayers;
    }

    public boolean isMoveMode() {
        return moveMode;
    }

    public void setBrushAlpha(int brushAlpha) {
        this.brushAlpha = brushAlpha;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public void setBrushHardness(float brushHardness) {
        this.brushHardness = brushHardness;
    }

    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    public void setCurrentMode(DoodleBrushModeEnum currentMode) {
        this.currentMode = currentMode;
    }


    public void setMaskMode(boolean maskMode) {
        this.maskMode = maskMode;
    }

    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
    }


    public void setPainting(Painting painting) {
        this.painting = painting;
    }

    public void setStampHardness(float stampHardness) {
        this.stampHardness = stampHardness;
    }

    public void setStampImage(StampImage stampImage) {
        this.stampImage = stampImage;
    }

    public void setStampSize(float stampSize) {
        this.stampSize = stampSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass data is written; none of the brush fields above go into the parcel.
        super.writeToParcel(dest, flags);
    }

    /**
     * Public, so calling it later resets a live state; stampImage is not touched here and keeps
     * whatever was set, or null if never set.
     */
    public void initDefaultValues() {
        this.brushSize = .02f;
        this.brushHardness = .8f;
        this.brushAlpha = 255;
        this.brushColor = Color.RED;
        this.stampSize = .07f;
        this.stampHardness = 1;
        this.currentMode = DoodleBrushModeEnum.NORMAL_BRUSH;
        // A fresh Painting each time, so all previously drawn layers are dropped.
        this.painting = new Painting();
        this.maskMode = false;
        this.moveMode = false;
        this.clean = false;
        this.fill = false;
        this.exportFill = null;
    }


    public BrushConfig getBrush() {
        // Builds a new BrushConfig on every call from the current field values; stampImage may be
        // null when no stamp was chosen.
        return new BrushConfig(brushSize, brushHardness, brushAlpha, brushColor, stampSize, stampHardness, currentMode, stampImage);
    }


    public abstract Layer getLayer();


}
