/*
 * Holds one cloud storage connection, identified by its SType and key, and carries it between
 * components as a Parcelable or Serializable. Equality and hash use only type and key, so two
 * accounts that differ in title or suffix count as the same. Parcel writing and reading must keep
 * one field order: type ordinal (or -1), key, title, suffix, extraOne, extraTwo. alias and
 * displayName are never written, so they come back null after a parcel round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cv.bellafen.common.misc.SType;

import java.io.Serializable;

public class CloudAccount implements Parcelable, Serializable {

    public static final Parcelable.Creator<CloudAccount> CREATOR = new Parcelable.Creator<CloudAccount>() {
        @Override
        public CloudAccount createFromParcel(Parcel source) {
            CloudAccount result = new CloudAccount();
            int tmpType = source.readInt();
            // -1 marks a null type; any other value is an index into SType.values(), so reordering
            // the enum changes what old parcels decode to.
            result.type = tmpType == -1 ? null : SType.values()[tmpType];
            result.key = source.readString();
            result.title = source.readString();
            result.suffix = source.readString();
            result.extraOne = source.readString();
            result.extraTwo = source.readString();
            return result;
        }

        @Override
        public CloudAccount[] newArray(int size) {
            return new CloudAccount[size];
        }
    };

    public SType type;
    public String alias;
    public String displayName;
    public String key;
    public String suffix;
    public String title;
    public String extraOne;
    public String extraTwo;

    public CloudAccount() {}

    public CloudAccount(SType type, String title, String key) {
        this.type = type;
        this.title = title;
        this.key = key;
    }

    public final String buildKey() {
        // Joins the enum name, key and suffix with no separator; a null key or suffix appears as
        // the text "null", and a null type throws.
        return type.name() + key + suffix;
    }

    /** The connection's unique id (cloud_connections.unique_id), which upload rows keep as cloud_unique_id. */
    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return TextUtils.isEmpty(displayName) ? type.getDisplayName() : displayName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudAccount that = (CloudAccount) o;

        if (type != that.type) return false;
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public final int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.suffix);
        dest.writeString(this.extraOne);
        dest.writeString(this.extraTwo);
    }
}
