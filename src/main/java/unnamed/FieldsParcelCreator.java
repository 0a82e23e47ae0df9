/*
 * Parcelable creator that reads a SafeParcel-encoded object into an ads_mobile_sdk.p01. The header
 * gives the end position, fields are read by id until that position, and ensureAtEnd checks that
 * reading stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int startObjectPositionValue = SafeParcelReader.validateObjectHeader(parcel);
        int versionValue = 0;
        String typeValue = null;
        String fallbackValue = null;
        while (parcel.dataPosition() < startObjectPositionValue) {
            int parameterHeaderValue = SafeParcelReader.readHeader(parcel);
            // Field 1 is read as an int and fields 2 and 3 as strings. Unknown ids are skipped so
            // extra fields do not break reading, and absent fields keep 0 or null.
            switch (SafeParcelReader.getFieldId(parameterHeaderValue)) {
                case 1:
                    versionValue = SafeParcelReader.readInt(parcel, parameterHeaderValue);
                    break;
                case 2:
                    typeValue = SafeParcelReader.createString(parcel, parameterHeaderValue);
                    break;
                case 3:
                    fallbackValue = SafeParcelReader.createString(parcel, parameterHeaderValue);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, parameterHeaderValue);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, startObjectPositionValue);

        return new ads_mobile_sdk.p01(versionValue, typeValue, fallbackValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ads_mobile_sdk.p01[size];
    }
}
