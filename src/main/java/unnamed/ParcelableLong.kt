/*
 * Keeps a Long in a snapshot state record chain that can be written to and rebuilt from a Parcel.
 * Inside a non-global snapshot, a second record with id 1 and the same value is chained behind the
 * first. writeToParcel stores the value readable now, and CREATOR wraps it in a new instance.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableLong(value: Long) : StateObjectBase(2), Parcelable {

    init {
        val snapshot = SnapshotUtils.currentSnapshot()
        val record = LongRecord(snapshot.snapshotId(), value)
        if (snapshot !is GlobalSnapshotHandle) {
            record.next = LongRecord(1L, value)
        }
        firstRecord = record
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong((SnapshotUtils.readable(firstRecord as LongRecord, this) as LongRecord).value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLong> = object : Parcelable.Creator<ParcelableLong> {
            override fun createFromParcel(parcel: Parcel): ParcelableLong {
                return ParcelableLong(parcel.readLong())
            }

            override fun newArray(size: Int): Array<ParcelableLong?> {
                return arrayOfNulls(size)
            }
        }
    }
}
