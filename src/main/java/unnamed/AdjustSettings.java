/*
 * Holds the adjust tool's fifteen float values and five int values as parcelable layer state, with
 * init() resetting every field to neutral. The parcel constructor lets the superclass read its
 * part first, calls init(), then reads the floats as one array and the ints one at a time.
 * writeToParcel writes the superclass part, then the same array and ints in the same order, so
 * both methods must change together. After editing values, callPreviewDirty() posts a render
 * request on the event bus.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The adjust (tune) tool's settings, edited by TuneComponentView: each value is 0 when neutral
 * (gamma 1); tint and duo-tone carry colours. callPreviewDirty() asks for a redraw of the preview.
 */
public class AdjustSettings extends LayerBase implements Parcelable {
    public float brightness, contrast, saturation, exposure, shadow, highlight, clarity, temperature,
            fillLight, grain, gamma, vignette, documentary, sepia, autoFix;
    public int tint, tintColor, duoTone, duoToneFirstColor, duoToneSecondColor;

    public AdjustSettings() {
        super(BrushStateType.class);
        init();
    }

    public AdjustSettings(Parcel in) {
        super(in);
        init();
        // The length 15 must equal the length of the array writeToParcel writes, because
        // Parcel.readFloatArray throws when the two lengths differ.
        float[] values = new float[15];
        in.readFloatArray(values);
        brightness = values[0];
        contrast = values[1];
        saturation = values[2];
        exposure = values[3];
        shadow = values[4];
        highlight = values[5];
        clarity = values[6];
        temperature = values[7];
        fillLight = values[8];
        grain = values[9];
        gamma = values[10];
        vignette = values[11];
        documentary = values[12];
        sepia = values[13];
        autoFix = values[14];
        // The ints come after the float array, in writeToParcel's order: tint, tintColor, duoTone,
        // then the first and second duo-tone colours.
        tint = in.readInt();
        tintColor = in.readInt();
        duoTone = in.readInt();
        duoToneFirstColor = in.readInt();
        duoToneSecondColor = in.readInt();
    }

    public static final Creator<AdjustSettings> CREATOR = new Creator<AdjustSettings>() {
        @Override
        public AdjustSettings createFromParcel(Parcel in) {
            return new AdjustSettings(in);
        }

        @Override
        public AdjustSettings[] newArray(int size) {
            return new AdjustSettings[size];
        }
    };

    @Override
    public void init() {
        brightness = contrast = saturation = exposure = shadow = highlight = clarity = temperature = 0f;
        fillLight = grain = vignette = documentary = sepia = autoFix = 0f;
        gamma = 1f;
        tint = 0;
        tintColor = Color.TRANSPARENT;
        duoTone = 0;
        duoToneFirstColor = Color.BLACK;
        duoToneSecondColor = Color.WHITE;
    }

    /** The preview is to be drawn again with the changed settings. */
    public void callPreviewDirty() {
        // Posting the event is the method's only effect, and it changes no setting.
        getEventBus().post(new RenderRequestEvent());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each value's position here is the index the parcel constructor reads it from, for
        // example gamma at 10 and autoFix at 14.
        dest.writeFloatArray(new float[]{brightness, contrast, saturation, exposure, shadow, highlight, clarity,
                temperature, fillLight, grain, gamma, vignette, documentary, sepia, autoFix});
        dest.writeInt(tint);
        dest.writeInt(tintColor);
        dest.writeInt(duoTone);
        dest.writeInt(duoToneFirstColor);
        dest.writeInt(duoToneSecondColor);
    }
}
