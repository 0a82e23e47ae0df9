/*
 * Holds the adjustable settings of a painting brush (size, hardness, alpha, colour, stamp settings
 * and mode) together with the ProxyState that collects the strokes painted so far. Subclasses
 * supply the drawing layer through getLayer. renderChanges asks that layer to redraw when it is a
 * LayerView, and getBrush snapshots the current settings into a BrushConfig. Both constructors
 * reset every field to the same defaults, including when restoring from a Parcel, and
 * writeToParcel adds nothing beyond the base class, so brush settings do not survive parceling.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.FieldEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.google.gson.annotations.Expose;

import unnamed.BrushConfig;
import unnamed.FieldChangeMarker;
import unnamed.LayerBase;
import unnamed.LayerView;
import unnamed.ModelActions;
import unnamed.OverlayView;
import unnamed.ProxyState;
import unnamed.StampImage;
import unnamed.StrokeList;

/**
 * State of brush
 */
public abstract class BrushState extends LayerBase implements Parcelable {

    /**
     * Carries a different change strategy from the plain markers on the other fields.
     */
    @FieldChangeMarker(strategy = FieldEnum.INTERF_INV_PROCESSOR)
    public ProxyState painting;
    @FieldChangeMarker
    public float brushSize;
    @Expose
    @FieldChangeMarker
    public float brushHardness;
    @Expose
    @FieldChangeMarker
    public int brushAlpha;
    @Expose
    @FieldChangeMarker
    public int brushColor;

    @Expose
    @FieldChangeMarker
    public float stampSize;
    @Expose
    @FieldChangeMarker
    public float stampHardness;


    @FieldChangeMarker
    public DoodleBrushModeEnum currentMode;

    @FieldChangeMarker
    public StampImage stampImage;

    @FieldChangeMarker
    public boolean maskMode;
    @FieldChangeMarker
    public boolean moveMode;
    public boolean clean;
    public boolean fill;
    /**
     * Boxed so that null can mean unset; initDefaultValues resets it to null rather than false.
     */
    public Boolean exportFill;


    /**
     * Reads only what the base class wrote, then overwrites every brush field with defaults.
     */
    public BrushState(Parcel in) {
        super(in);
        initDefaultValues();
    }


    /**
     * Declared after the first constructor, but Java runs this initializer before either
     * constructor body, so it is false before initDefaultValues runs.
     */
    public boolean autoPickColor = false;

    public BrushState(Class<? extends ModelActions> type) {
        super(type);
        initDefaultValues();
    }

    /**
     * Replaces painting with a fresh ProxyState, so calling this discards any recorded strokes
     * along with the other settings.
     */
    public void initDefaultValues() {
        brushSize = 0.02F;
        brushHardness = 0.8F;
        brushAlpha = 255;
        brushColor = Color.RED;
        stampSize = 0.07F;
        stampHardness = 1F;
        currentMode = DoodleBrushModeEnum.NORMAL_BRUSH;
        painting = new ProxyState();
        maskMode = false;
        moveMode = false;
        clean = false;
        fill = false;
        exportFill = null;
    }

    public abstract OverlayView getLayer();

    public void renderChanges() {

        // getLayer is called twice here, and both calls are expected to return the same layer.
        // Other OverlayView types get no redraw request.
        if (this.getLayer() instanceof LayerView)
            ((LayerView) this.getLayer()).scheduleUpdate();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    public BrushConfig getBrush() {
        // Builds a new BrushConfig from the current primitive and enum values on each call, so
        // later setter calls do not alter a config already returned.
        return new BrushConfig(brushSize, brushHardness, brushAlpha, brushColor, stampSize, stampHardness, currentMode);
    }


    //<editor-fold desc="Getters/Setters">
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

    public DoodleBrushModeEnum getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(DoodleBrushModeEnum currentMode) {
        this.currentMode = currentMode;
    }

    public ProxyState getPainting() {
        return painting;
    }

    public void setPainting(ProxyState painting) {
        this.painting = painting;
    }

    public StampImage getStampImage() {

        return null;
    }

    public void setStampImage(StampImage stampImage) {

    }

    /**
     * Reads the stroke count between lock and unlock on the list. The result is true once at least
     * one stroke has been painted.
     */
    public boolean hasNonDefaults() {
        final StrokeList strokes = painting.strokes;

        strokes.lock();
        boolean noDefaults = strokes.size() > 0;
        strokes.unlock();
        return noDefaults;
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
    //</editor-fold>
}
