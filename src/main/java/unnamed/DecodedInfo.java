/*
 * Describes a decoded image's pixel size and bitmap config, compared by value and passed between
 * components as a Parcelable. Only width and height are written to the parcel, and CREATOR
 * rebuilds instances from those two ints in the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class DecodedInfo implements Parcelable {

    /**
     * Shared zero-by-zero instance that uses ARGB_8888.
     */
    public static final DecodedInfo EMPTY = new DecodedInfo(0, 0);

    public static final Parcelable.Creator<DecodedInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new DecodedInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new DecodedInfo[size];
        }
    };
    public final int height;
    public final int width;

    public Bitmap.Config config;

    public DecodedInfo(int width, int height) {
        this.width = width;
        this.height = height;
        this.config = Bitmap.Config.ARGB_8888;
    }

    // The config is not part of the parcel and stays unset here.
    public DecodedInfo(Parcel parcel) {
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    /**
     * Width comes from index 0 and height from index 1. The array must hold at least two entries,
     * or this throws ArrayIndexOutOfBoundsException.
     */
    public DecodedInfo(int[] iArr) {
        this.width = iArr[0];
        this.height = iArr[1];
        this.config = Bitmap.Config.ARGB_8888;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DecodedInfo.class != obj.getClass()) {
            return false;
        }
        DecodedInfo decodedInfo = (DecodedInfo) obj;
        // The config is compared by identity, which is enough for enum constants. An instance read
        // from a parcel has a null config, so it differs from an ARGB_8888 instance of the same
        // size.
        return this.width == decodedInfo.width && this.height == decodedInfo.height && this.config == decodedInfo.config;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31. For example, width 2 and height 3 give
        // (2*31+3)*31 = 2015, plus the config's hash; a null config adds 0.
        int result = ((this.width * 31) + this.height) * 31;
        Bitmap.Config config = this.config;
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageSize{width=" + this.width + ", height=" + this.height + ", config=" + this.config + '}';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes must stay in the order the parcel constructor reads them: width first, then
        // height.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
