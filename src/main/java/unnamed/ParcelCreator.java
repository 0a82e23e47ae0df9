/*
 * Rebuilds ParcelableObject instances from a Parcel and allocates typed arrays of them, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new ParcelableObject(parcel);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableObject[size];
    }

    public ParcelCreator() {}
}
