/*
 * Immutable value that pairs a network type with a mobile subtype and provides value equality,
 * hashing and a readable string. Either field may be null, and equals and hashCode treat two nulls
 * as equal.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public final class NetworkConnectionInfoValue extends NetworkInfoBase {

    public final NetworkConnectionInfo.NetworkType networkType;

    public final NetworkConnectionInfo.MobileSubtype mobileSubtype;

    public NetworkConnectionInfoValue(
            NetworkConnectionInfo.NetworkType networkType,
            NetworkConnectionInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkInfoBase) {
            NetworkInfoBase that = (NetworkInfoBase) obj;
            // The fields are compared pairwise, and a null field matches only a null field.
            return (networkType == null
                            ? ((NetworkConnectionInfoValue) that).networkType == null
                            : networkType.equals(((NetworkConnectionInfoValue) that).networkType))
                    && (mobileSubtype == null
                            ? ((NetworkConnectionInfoValue) that).mobileSubtype == null
                            : mobileSubtype.equals(((NetworkConnectionInfoValue) that).mobileSubtype));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing in its hash, with null
        // counting as 0. With both fields null the result is 1 × 1000003 × 1000003, which
        // overflows int to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (networkType == null) ? 0 : networkType.hashCode();
        h *= 1000003;
        h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The string is labelled NetworkConnectionInfo rather than with this class's name.
        return "NetworkConnectionInfo{"
                + "networkType="
                + networkType
                + ", "
                + "mobileSubtype="
                + mobileSubtype
                + "}";
    }
}
