/*
 * Parcelable holding an int index and a ParcelableItem selection. writeToParcel writes the index
 * and then the selection, and CREATOR reads them back in that same order, so both sides must
 * change together. The selection is read with this class's class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableState implements Parcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new Parcelable.Creator<ParcelableState>() {
        public ParcelableState createFromParcel(Parcel parcel) {
            ParcelableState parcelableState = new ParcelableState();
            parcelableState.index = parcel.readInt();
            parcelableState.selection = (ParcelableItem) parcel.readParcelable(ParcelableState.class.getClassLoader());
            return parcelableState;
        }

        public ParcelableState[] newArray(int i) {
            return new ParcelableState[i];
        }
    };
    public int index;
    public ParcelableItem selection;

    public int describeContents() {
        return 0;
    }

    public ParcelableState() {
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
        parcel.writeParcelable(this.selection, 0);
    }
}
