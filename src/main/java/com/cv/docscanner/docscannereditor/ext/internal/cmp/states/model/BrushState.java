/*
 * Holds the brush and stamp settings and the painting data for an editor component, with every
 * default set by initDefaultValues. getBrush packs the current settings into a new Brush on each
 * call, and hasNonDefaults looks only at whether the painting holds content. Parceling writes only
 * the base state, and the parcel constructor then resets every brush field to its default, so
 * brush settings and painting do not travel through a Parcel.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.docscannereditor.components.EditorComponent;
import com.cv.docscanner.docscannereditor.ext.internal.core.brush.Brush;
import com.cv.docscanner.docscannereditor.ext.internal.core.brush.PaintingData;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.FieldEnum;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.types.BrushMode;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.stamp.model.StampImage;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.base.BaseState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.layer.model.Layer;
import com.google.gson.annotations.Expose;

public abstract class BrushState extends BaseState implements Parcelable {

    /**
     * Fields marked Expose are the only ones Gson includes when it is set to skip fields without
     * that annotation; currentMode, painting, stampImage and the mode flags are persisted but not
     * exposed.
     */
    @Persisted
    @Expose
    public float brushSize;
    @Persisted
    @Expose
    public float brushHardness;
    @Persisted
    @Expose
    public int brushAlpha;
    @Persisted
    @Expose
    public int brushColor;
    @Persisted
    @Expose
    public float stampSize;
    @Persisted
    @Expose
    public float stampHardness;
    @Persisted
    public BrushMode currentMode;

    @Persisted(processor = FieldEnum.INTERF_INV_PROCESSOR)
    public PaintingData painting;

    @Persisted
    public StampImage stampImage;

    @Persisted
    public boolean maskMode;

    @Persisted
    public boolean moveMode;

    /**
     * exportFill is a Boolean, so null is a third value distinct from true and false, and
     * initDefaultValues sets it to null; these last three fields carry no Persisted annotation.
     */
    public Boolean exportFill;
    public boolean fill;
    public boolean clean;

    public BrushState(Class<? extends EditorComponent> klass) {
        super(klass);

        initDefaultValues();
    }

    /**
     * Called from both constructors, so a subclass override runs before the subclass's own field
     * initializers. stampImage is not reset here and keeps whatever value it held, null on a new
     * instance.
     */
    public void initDefaultValues() {
        this.brushSize = 0.02f;
        this.brushHardness = 0.8f;
        this.brushAlpha = 255;
        this.brushColor = Color.RED;
        this.stampSize = 0.07f;
        this.stampHardness = 1.0f;
        currentMode = BrushMode.NORMAL_BRUSH;
        this.painting = new PaintingData();
        this.maskMode = false;
        this.moveMode = false;
        this.clean = false;
        this.fill = false;
        this.exportFill = null;
    }

    /**
     * A new Brush is built on every call from the current field values; the argument order must
     * match the Brush constructor's parameters.
     */
    public Brush getBrush() {
        return new Brush(
                brushSize,
                brushHardness,
                brushAlpha,
                brushColor,
                stampSize,
                stampHardness,
                currentMode,
                stampImage);
    }

    public PaintingData getPainting() {
        return this.painting;
    }

    /**
     * Only painted content counts: a state whose color or sizes were changed but which holds no
     * painting snapshot entries still returns false. The snapshot is opened before size is read
     * and closed afterwards.
     */
    @Override
    public boolean hasNonDefaults() {
        PaintingData.Snapshot memento = painting.snapshot();
        memento.open();
        boolean hasContent = memento.size() > 0;
        memento.close();

        return hasContent;
    }

    /**
     * Subclasses supply the layer this brush state paints on.
     */
    public abstract Layer getLayer();

    public float getBrushSize() {
        return brushSize;
    }

    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    public float getBrushHardness() {
        return brushHardness;
    }

    public void setBrushHardness(float brushHardness) {
        this.brushHardness = brushHardness;
    }

    public int getBrushAlpha() {
        return brushAlpha;
    }

    public void setBrushAlpha(int brushAlpha) {
        this.brushAlpha = brushAlpha;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public float getStampSize() {
        return stampSize;
    }

    public void setStampSize(float stampSize) {
        this.stampSize = stampSize;
    }

    public float getStampHardness() {
        return stampHardness;
    }

    public void setStampHardness(float stampHardness) {
        this.stampHardness = stampHardness;
    }

    public BrushMode getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(BrushMode currentMode) {
        this.currentMode = currentMode;
    }

    public void setPainting(PaintingData painting) {
        this.painting = painting;
    }

    public StampImage getStampImage() {
        return stampImage;
    }

    public void setStampImage(StampImage stampImage) {
        this.stampImage = stampImage;
    }

    public boolean isMaskMode() {
        return maskMode;
    }

    public void setMaskMode(boolean maskMode) {
        this.maskMode = maskMode;
    }

    public boolean isMoveMode() {
        return moveMode;
    }

    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The base constructor reads the base fields; initDefaultValues then overwrites every brush
     * field, which matches writeToParcel writing nothing beyond the base state.
     */
    protected BrushState(Parcel in) {
        super(in);

        // reset to default values after reading the parcel
        initDefaultValues();
    }

}
