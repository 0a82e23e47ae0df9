/*
 * Wraps a single int so it can travel through an Android Parcel; writeToParcel writes it and
 * CREATOR reads it back from the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableInt implements Parcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new Parcelable.Creator<ParcelableInt>() {
        @Override
        public ParcelableInt createFromParcel(Parcel in) {
            ParcelableInt parcelableInt = new ParcelableInt();
            // Must mirror writeToParcel, one readInt for the one writeInt, or every value read
            // after it would be misaligned.
            parcelableInt.value = in.readInt();
            return parcelableInt;
        }

        @Override
        public ParcelableInt[] newArray(int size) {
            return new ParcelableInt[size];
        }
    };
    public int value;

    public ParcelableInt() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
