package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;

/**
 * The focus (blur) tool's state: the mode (none, radial or linear), the focus point as fractions
 * of the image rect, the sharp radius and the blur gradient's outer radius as fractions of the
 * rect's shorter side, and the angle of a linear focus. FocusOverlayView edits it by touch.
 */
public class CropState extends LayerBase implements Parcelable {
    public BlurComponent.MODE mode;
    public double focusX;
    public double focusY;
    public double radius;
    public double gradientRadius;
    public float angle;

    public CropState() {
        super(BrushStateType.class);
        init();
    }

    public CropState(Parcel in) {
        super(in);
        init();
        int m = in.readInt();
        mode = m == -1 ? BlurComponent.MODE.NO_FOCUS : BlurComponent.MODE.values()[m];
        focusX = in.readDouble();
        focusY = in.readDouble();
        radius = in.readDouble();
        gradientRadius = in.readDouble();
        angle = in.readFloat();
    }

    public static final Creator<CropState> CREATOR = new Creator<CropState>() {
        @Override
        public CropState createFromParcel(Parcel in) {
            return new CropState(in);
        }

        @Override
        public CropState[] newArray(int size) {
            return new CropState[size];
        }
    };

    @Override
    public void init() {
        mode = BlurComponent.MODE.NO_FOCUS;
        focusX = 0.5;
        focusY = 0.5;
        radius = 0.1;
        gradientRadius = 0.2;
        angle = 0f;
    }

    /** The radius the blur gradient scales with when the focus is resized (the sharp radius). */
    public double getRadiusScale() {
        return radius;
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
        dest.writeInt(mode == null ? -1 : mode.ordinal());
        dest.writeDouble(focusX);
        dest.writeDouble(focusY);
        dest.writeDouble(radius);
        dest.writeDouble(gradientRadius);
        dest.writeFloat(angle);
    }
}
