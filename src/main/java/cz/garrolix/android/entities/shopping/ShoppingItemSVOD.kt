/*
 * Describes an SVOD offer by group id, name and entry count, and parcels it as long, string, long.
 * createFromParcel must read in that same order, and a null name slot makes it throw a
 * NullPointerException.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingItemSVOD(
    val vodGroupId: Long,
    val name: String,
    val entryCount: Long
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(vodGroupId)
        out.writeString(name)
        out.writeLong(entryCount)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingItemSVOD> {
        override fun createFromParcel(parcel: Parcel): ShoppingItemSVOD = ShoppingItemSVOD(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<ShoppingItemSVOD?> = arrayOfNulls(size)
    }
}
