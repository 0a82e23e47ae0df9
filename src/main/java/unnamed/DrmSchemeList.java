/*
 * Immutable, parcelable set of per-scheme data entries with a type string, used for value
 * comparison and hashing. The main constructor sorts the entries by UUID, using this object as the
 * comparator. writeToParcel stores the entries in their current order, and the parcel constructor
 * reads them back without sorting again. Equality covers the type and the entries in order, and
 * both classes cache their hash codes lazily.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeList implements Comparator<SchemeEntry>, Parcelable {
    public static final Parcelable.Creator<DrmSchemeList> CREATOR = new Parcelable.Creator<DrmSchemeList>() {
        @Override // android.os.Parcelable.Creator
        public final DrmSchemeList createFromParcel(Parcel parcel) {
            return new DrmSchemeList(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final DrmSchemeList[] newArray(int size) {
            return new DrmSchemeList[size];
        }
    };
    /**
     * Zero means the hash has not been computed yet. A list whose real hash is zero recomputes it
     * on every call.
     */
    public int cachedHash;
    public final String schemeType;
    public final SchemeEntry[] schemeData;
    public final int schemeCount;

    public DrmSchemeList(Parcel in) {
        this.schemeType = in.readString();
        // The array is taken as read, without sorting, so its order is the order the writer used.
        SchemeEntry[] typedArray = in.createTypedArray(SchemeEntry.CREATOR);
        String deviceSummary = MathUtil.deviceSummary;
        this.schemeData = typedArray;
        this.schemeCount = typedArray.length;
    }

    public DrmSchemeList(String schemeType, boolean cloneSchemeDatas, SchemeEntry... schemeDatas) {
        this.schemeType = schemeType;
        // With the clone flag false, the caller's array is stored and sorted in place. The caller
        // then sees the new order, and later writes to that array show up in this list.
        SchemeEntry[] schemeDataArr = (SchemeEntry[]) (cloneSchemeDatas ? schemeDatas.clone() : schemeDatas);
        this.schemeData = schemeDataArr;
        this.schemeCount = schemeDataArr.length;
        Arrays.sort(schemeDataArr, this);
    }

    public final DrmSchemeList withSchemeType(String schemeType) {
        // Returns this when the type is unchanged. Otherwise the new list shares the already
        // sorted entry array, so the constructor's sort leaves its order as is.
        return Objects.equals(this.schemeType, schemeType) ? this : new DrmSchemeList(schemeType, false, this.schemeData);
    }

    @Override // java.util.Comparator
    public final int compare(SchemeEntry first, SchemeEntry second) {
        SchemeEntry schemeData = first;
        SchemeEntry schemeData2 = second;
        UUID uuid = DrmConstants.COMMON_UUID;
        // An entry with the common UUID as the first argument sorts after any entry with a
        // different UUID, and two common entries compare equal. All other pairs use natural UUID
        // order.
        if (uuid.equals(schemeData.uuid)) {
            return uuid.equals(schemeData2.uuid) ? 0 : 1;
        }
        return schemeData.uuid.compareTo(schemeData2.uuid);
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
        if (obj == null || DrmSchemeList.class != obj.getClass()) {
            return false;
        }
        DrmSchemeList drmSchemeList = (DrmSchemeList) obj;
        return Objects.equals(this.schemeType, drmSchemeList.schemeType) && Arrays.equals(this.schemeData, drmSchemeList.schemeData);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            String str = this.schemeType;
            // The hash is 31 times the type string's hash (0 for a null type), plus the array hash
            // of the entries.
            this.cachedHash = Arrays.hashCode(this.schemeData) + ((str == null ? 0 : str.hashCode()) * 31);
        }
        return this.cachedHash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schemeType);
        dest.writeTypedArray(this.schemeData, 0);
    }


    public static final class SchemeEntry implements Parcelable {
        public static final Parcelable.Creator<SchemeEntry> CREATOR = new Parcelable.Creator<SchemeEntry>() {
            @Override // android.os.Parcelable.Creator
            public final SchemeEntry createFromParcel(Parcel parcel) {
                return new SchemeEntry(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final SchemeEntry[] newArray(int size) {
                return new SchemeEntry[size];
            }
        };
        public int cachedHash;
        public final byte[] initData;
        public final String mimeType;
        public final String data;
        public final UUID uuid;

        public SchemeEntry(Parcel in) {
            // Reads the two UUID halves, most significant first, matching writeToParcel. The data
            // string is stored as read, without the normalizing the other constructor applies.
            this.uuid = new UUID(in.readLong(), in.readLong());
            this.mimeType = in.readString();
            String readString = in.readString();
            String deviceSummary = MathUtil.deviceSummary;
            this.data = readString;
            this.initData = in.createByteArray();
        }

        public SchemeEntry(UUID uuid, String mimeType, String data, byte[] initData) {
            // The getClass calls throw NullPointerException for a null UUID or data string.
            // mimeType and initData may be null.
            uuid.getClass();
            this.uuid = uuid;
            this.mimeType = mimeType;
            data.getClass();
            this.data = StringNormalizer.normalize(data);
            this.initData = initData;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof SchemeEntry)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            SchemeEntry schemeData = (SchemeEntry) obj;
            return Objects.equals(this.mimeType, schemeData.mimeType) && Objects.equals(this.data, schemeData.data) && Objects.equals(this.uuid, schemeData.uuid) && Arrays.equals(this.initData, schemeData.initData);
        }

        @Override
        public final int hashCode() {
            if (this.cachedHash == 0) {
                int hashCode = this.uuid.hashCode() * 31;
                String str = this.mimeType;
                // Mixes the UUID, mime type and data with multiplier 31, then adds the array hash
                // of the init bytes, which is 0 when they are null.
                this.cachedHash = Arrays.hashCode(this.initData) + Utils2.hashMixString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.data);
            }
            return this.cachedHash;
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int flags) {
            // The field order here must stay in step with the parcel constructor above.
            UUID uuid = this.uuid;
            dest.writeLong(uuid.getMostSignificantBits());
            dest.writeLong(uuid.getLeastSignificantBits());
            dest.writeString(this.mimeType);
            dest.writeString(this.data);
            dest.writeByteArray(this.initData);
        }
    }
}
