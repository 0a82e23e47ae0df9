/*
 * Holds the document color adjustment: a ColorOptionEnum mode plus three intensities and three
 * GLSL intensities, all seeded from that mode. init fills them from the enum's default mode.
 * onBind, run when the state is attached to a component context, records the initial state and
 * tries to read stored defaults under the state key. It then takes the mode from ColorPrefs,
 * falling back to the enum default, and overwrites all six intensities with that mode's values.
 * The parcel constructor and writeToParcel keep one field order after the superclass data, with
 * the mode sent as its ordinal or -1 for null.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import bellafen.editor.core.feature.ColorFeature;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.ComponentContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.ComponentFeature;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import bellafen.editor.helper.ColorPrefs;

public class DocColorState extends ComponentFeature {

    /**
     * The same literal is passed to readDefaultValues in onBind; changing one without the other
     * reads defaults from a different key.
     */
    public static final String DOC_COLOR_STATE_KEY = "DOC_COLOR_STATE_KEY_V4";
    @StateField
    public float glslIntensity1;
    @StateField
    public float glslIntensity2;
    @StateField
    public float glslIntensity3;
    @StateField
    public float intensity;
    @StateField
    public float intensity2;
    @StateField
    public float intensity3;
    @Expose
    @StateField
    public ColorOptionEnum currentMode;

    public DocColorState() {
        super(ColorFeature.class);
        init();
    }

    protected DocColorState(Parcel in) {
        super(in);
        int tmpCurrentMode = in.readInt();
        // -1 stands for a null mode; any other value indexes ColorOptionEnum.values(), so
        // reordering the enum changes which mode a parcel restores.
        this.currentMode = tmpCurrentMode == -1 ? null : ColorOptionEnum.values()[tmpCurrentMode];
        // Reads must follow the exact order of writeToParcel: intensity, intensity2, intensity3,
        // then the three GLSL values.
        this.intensity = in.readFloat();
        this.intensity2 = in.readFloat();
        this.intensity3 = in.readFloat();
        this.glslIntensity1 = in.readFloat();
        this.glslIntensity2 = in.readFloat();
        this.glslIntensity3 = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order here must match the parcel constructor; adding a field means adding it at the same
        // position in both.
        dest.writeInt(this.currentMode == null ? -1 : this.currentMode.ordinal());
        dest.writeFloat(this.intensity);
        dest.writeFloat(this.intensity2);
        dest.writeFloat(this.intensity3);
        dest.writeFloat(this.glslIntensity1);
        dest.writeFloat(this.glslIntensity2);
        dest.writeFloat(this.glslIntensity3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ColorOptionEnum getCurrentMode() {
        return this.currentMode;
    }

    public float getIntensity() {
        return this.intensity;
    }

    public float getIntensity2() {
        return this.intensity2;
    }

    public float getIntensity3() {
        return this.intensity3;
    }


    public void setCurrentMode(ColorOptionEnum currentMode) {
        this.currentMode = currentMode;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity2(float intensity2) {
        this.intensity2 = intensity2;
    }

    public void setIntensity3(float intensity3) {
        this.intensity3 = intensity3;
    }


    @Override
    protected void onBind(ComponentContext componentContext) {
        super.onBind(componentContext);
        saveInitState();
        // Any failure while reading stored defaults is swallowed, so binding still goes on with
        // the preference-based mode below.
        try {
            readDefaultValues("DOC_COLOR_STATE_KEY_V4");
        } catch (Exception e) {
           //Ignore
        }
        // Runs after readDefaultValues, so this mode and the intensities below replace any mode or
        // intensity values that were restored from storage.
        currentMode = ColorPrefs.loadColorMode();
        if (currentMode == null) {
            currentMode = ColorOptionEnum.getDefault();
        }
        // Intensities always come from the chosen mode's defaults, so switching modes in
        // preferences changes all six values at the next bind.
        intensity = currentMode.getDefaultIntensity();
        intensity2 = currentMode.getDefaultIntensity2();
        intensity3 = currentMode.getDefaultIntensity3();

        glslIntensity1 = currentMode.getGlslIntensity1();
        glslIntensity2 = currentMode.getGlslIntensity2();
        glslIntensity3 = currentMode.getGlslIntensity3();
    }

    /**
     * Nothing is held that needs releasing, so the body is empty.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public boolean hasNonDefaults() {
        // Only the first intensity counts; a mode whose default intensity is 0 reports no change
        // even if intensity2 or intensity3 differ.
        return intensity != 0;
    }

    @Override
    public void init() {
        currentMode = ColorOptionEnum.getDefault();
        intensity = ColorOptionEnum.getDefault().getDefaultIntensity();
        intensity2 = ColorOptionEnum.getDefault().getDefaultIntensity2();
        intensity3 = ColorOptionEnum.getDefault().getDefaultIntensity3();

        glslIntensity1 = ColorOptionEnum.getDefault().getGlslIntensity1();
        glslIntensity2 = ColorOptionEnum.getDefault().getGlslIntensity2();
        glslIntensity3 = ColorOptionEnum.getDefault().getGlslIntensity3();
    }

    public void callPreviewDirty() {
        // Posts a ColorPreviewEvent on the event bus inherited from the superclass; nothing is
        // changed in this state.
        super.getEventBus().post(new ColorFeature.ColorPreviewEvent());
    }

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
}
