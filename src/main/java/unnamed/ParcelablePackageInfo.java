/*
 * An immutable record of a target package, its version code, flags, version string and timestamp
 * that Android can pass between components as a Parcel. One constructor builds it from values and
 * another reads it back from a Parcel, and writeToParcel writes it in the matching field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ParcelablePackageInfo implements Parcelable {

    public static final Parcelable.Creator<ParcelablePackageInfo> CREATOR = new ParcelablePackageInfoCreator();
    public final String targetPackage;
    public final int versionCode;
    public final int flags;
    public final String version;
    public final long timestamp;

    /**
     * The argument order (versionCode, timestamp, flags, targetPackage) differs from the field
     * order; version is always set to the fixed string.
     */
    public ParcelablePackageInfo(int versionCode, long timestamp, int flags, String targetPackage) {
        Objects.requireNonNull(targetPackage, "targetPackage cannot be null");
        this.targetPackage = targetPackage;
        this.versionCode = versionCode;
        this.flags = flags;
        this.version = "2.2.0";
        this.timestamp = timestamp;
    }

    /**
     * Reads string, int, int, string, long, the exact order writeToParcel writes, so changing one
     * order means changing the other. A null string throws NullPointerException.
     */
    public ParcelablePackageInfo(Parcel parcel) {
        String readString = parcel.readString();
        Objects.requireNonNull(readString);
        this.targetPackage = readString;
        this.versionCode = parcel.readInt();
        this.flags = parcel.readInt();
        String readString2 = parcel.readString();
        Objects.requireNonNull(readString2);
        this.version = readString2;
        this.timestamp = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.targetPackage);
        parcel.writeInt(this.versionCode);
        parcel.writeInt(this.flags);
        parcel.writeString(this.version);
        parcel.writeLong(this.timestamp);
    }
}
