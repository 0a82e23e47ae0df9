/*
 * Carries a single Class through a Parcel using Java serialization: writeToParcel writes
 * serializedClass, and CREATOR reads it back into a new instance. Every LayerProvider method does
 * nothing and returns null or false.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class SerializableClassParcel implements LayerManager.LayerProvider, Parcelable {


    public static final Parcelable.Creator<SerializableClassParcel> CREATOR = new Parcelable.Creator<SerializableClassParcel>() {
        public SerializableClassParcel createFromParcel(Parcel in) {
            SerializableClassParcel result = new SerializableClassParcel();
            // Must mirror writeToParcel, which writes only this one value.
            result.serializedClass = (Class) in.readSerializable();
            return result;
        }

        public SerializableClassParcel[] newArray(int size) {
            return new SerializableClassParcel[size];
        }
    };
    /**
     * May be null, in which case Parcel writes null and reads it back as null.
     */
    public Class serializedClass;

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(serializedClass);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final OverlayView getLayer() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setVisible(boolean z) {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final OverlayView createOverlay(Context context) {
        return null;
    }

    @Override
    public final Class getLayerClass() {
        return null;
    }
}
