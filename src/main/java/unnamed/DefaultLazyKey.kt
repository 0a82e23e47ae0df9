/*
 * Wraps an item index as a Parcelable key: writeToParcel writes only the index as one int, and
 * CREATOR rebuilds the key by reading that int back. Keys with the same index are equal and share
 * a hash.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class DefaultLazyKey(val index: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLazyKey> = object : Parcelable.Creator<DefaultLazyKey> {
            override fun createFromParcel(source: Parcel) = DefaultLazyKey(source.readInt())
            override fun newArray(size: Int) = kotlin.arrayOfNulls<DefaultLazyKey>(size)
        }
    }

    override fun equals(other: Any?) = other is DefaultLazyKey && index == other.index

    override fun hashCode() = index.hashCode()

    override fun toString() = "DefaultLazyKey(index=$index)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }
}
