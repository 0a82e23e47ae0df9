/*
 * Keeps the colour option chosen for a document together with the filter configuration that option
 * supplies. setFilter updates both fields together, and init applies the default option. onBind
 * saves the initial state, tries to read stored defaults, then replaces the mode with the selected
 * colour option (or the default) and reapplies it. Only the mode's ordinal is added to the parcel,
 * so docFilterConfig is not restored from one.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppUtils2Kt;
import unnamed.ColorModelItem;
import unnamed.DocColorModel;
import unnamed.FieldChangeMarker;
import unnamed.LayerBase;
import unnamed.MessageEvent;
import unnamed.StateHandler;

/**
 * State of the chosen document color option
 */
public class DocColorState extends LayerBase {

    /**
     * Key passed to readDefaultValues when the state is bound.
     */
    public static final String DOC_COLOR_STATE_KEY = "DOC_COLOR_STATE_KEY_V4";

    @Expose
    @FieldChangeMarker
    public ColorOptionEnum currentMode;

    @FieldChangeMarker
    public AbstractDocFilterConfig docFilterConfig;

    public ArrayList<ColorModelItem> colorFilterModels;

    public static final Parcelable.Creator<DocColorState> CREATOR = new Parcelable.Creator<DocColorState>() {
        @Override
        public DocColorState createFromParcel(Parcel source) {
            return new DocColorState(source);
        }

        @Override
        public DocColorState[] newArray(int size) {
            return new DocColorState[size];
        }
    };

    /**
     * Reads after the base class data, matching the order in writeToParcel. A value of -1 restores
     * a null mode, and docFilterConfig stays unset.
     */
    public DocColorState(Parcel in) {
        super(in);
        int tmpBrightnessMode = in.readInt();
        this.currentMode = tmpBrightnessMode == -1 ? null : ColorOptionEnum.values()[tmpBrightnessMode];
    }

    public ColorOptionEnum getCurrentMode() {

        return currentMode;
    }

    public void setCurrentMode(ColorOptionEnum currentMode) {
        this.currentMode = currentMode;
    }

    public DocColorState() {
        super(DocColorModel.class);
        init();
    }

    @Override
    public void init() {
        setFilter(ColorOptionEnum.getDefault());
    }

    public void setFilter(ColorOptionEnum modeEnum) {
        // Null is ignored, leaving both the mode and the config unchanged.
        if (modeEnum == null) return;
        this.currentMode = modeEnum;
        this.docFilterConfig = modeEnum.getDocFilterConfig();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBind(StateHandler handler) {
        super.onBind(handler);
        //saving initial model
        saveInitState();

        // Failures while reading stored defaults are swallowed, so binding continues with the
        // selection below.
        try {
            readDefaultValues(DocColorState.DOC_COLOR_STATE_KEY);
        } catch (Exception e) {
        }
        //loading configuration
        currentMode = AppUtils2Kt.getSelectedColorOption(null);
        if (currentMode == null) {
            currentMode = ColorOptionEnum.getDefault();
        }
        setFilter(currentMode);
    }

    public boolean hasNonDefaults() {
        // Objects.equals tolerates a null config on either side, but currentMode must be non-null.
        // The result is true once the held config differs from the one the mode supplies.
        return !Objects.equals(docFilterConfig, currentMode.getDocFilterConfig());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currentMode == null ? -1 : this.currentMode.ordinal());
    }

    public void callPreviewDirty() {
        // Posts a new MessageEvent with no arguments on the bus returned by getEventBus.
        getEventBus().post(new MessageEvent());
    }

}
