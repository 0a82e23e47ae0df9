/*
 * Stores the color-filter mode and its intensity for the color editor component, starting at BW
 * with that mode's default intensity. On bind it reads stored defaults under DOC_COLOR_STATE_KEY,
 * then replaces a missing mode or a zero intensity with defaults. The parcel holds the base state,
 * the mode ordinal and the intensity, and the parcel constructor reads them back in that order.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.docscannereditor.components.ColorEditorComponent;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.base.BaseState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.base.ComponentRegistry;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.gson.annotations.Expose;

public class DocColorState extends BaseState {

    /**
     * Key under which onBind reads stored default values for this state.
     */
    public static final String DOC_COLOR_STATE_KEY = "DOC_COLOR_STATE_KEY";

    @Persisted
    @Expose
    ColorOptionEnum currentMode;

    @Persisted
    @Expose
    float intensity;


    public static final Parcelable.Creator<DocColorState> CREATOR = new Parcelable.Creator<DocColorState>() {
        @Override
        public DocColorState createFromParcel(Parcel in) {
            return new DocColorState(in);
        }

        @Override
        public DocColorState[] newArray(int size) {
            return new DocColorState[size];
        }
    };

    public DocColorState() {
        super(ColorEditorComponent.class);
        init();
    }

    @Override
    public void init() {
        this.currentMode = ColorOptionEnum.BW;
        this.intensity = ColorOptionEnum.BW.getDefaultIntensity();
    }

    /**
     * saveInitState is called before readDefaultValues applies stored values, and the null and
     * zero checks run last so they correct whatever was loaded.
     */
    @Override
    protected void onBind(ComponentRegistry registry) {
        super.onBind(registry);
        saveInitState();
        super.readDefaultValues(DOC_COLOR_STATE_KEY);
        // Stored data may carry no mode; both fields then fall back to BW and its default
        // intensity.
        if (currentMode == null) {
            this.currentMode = ColorOptionEnum.BW;
            this.intensity = ColorOptionEnum.BW.getDefaultIntensity();
        }
        // Zero counts as unset: a stored intensity of 0 is replaced with the current mode's
        // default, so a zero intensity does not survive a bind.
        if (this.intensity == 0) {
            this.intensity = this.currentMode.getDefaultIntensity();
        }
    }

    /**
     * Any nonzero intensity counts as non-default.
     */
    @Override
    public boolean hasNonDefaults() {
        return this.intensity != 0;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Posts a PreviewDirtyEvent on this state's event bus so the color editor's preview can redraw
     * after a change.
     */
    public void callPreviewDirty() {
        this.getEventBus().post(new ColorEditorComponent.PreviewDirtyEvent());
    }

    public ColorOptionEnum getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(ColorOptionEnum currentMode) {
        this.currentMode = currentMode;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The mode is stored by ordinal with -1 for null, so reordering ColorOptionEnum constants
        // changes what earlier parcels decode to.
        dest.writeInt(this.currentMode == null ? -1 : this.currentMode.ordinal());
        dest.writeFloat(this.intensity);
    }

    protected DocColorState(Parcel in) {
        super(in);
        int tmpCurrentMode = in.readInt();
        this.currentMode = tmpCurrentMode == -1 ? null : ColorOptionEnum.values()[tmpCurrentMode];
        this.intensity = in.readFloat();
    }
}
