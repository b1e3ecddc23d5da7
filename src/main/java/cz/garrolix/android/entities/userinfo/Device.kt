/*
 * Holds a device's numeric id and optional label, is marked for a generated Moshi adapter, and
 * implements Parcelable by hand.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    val id: Long,
    val label: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        /**
         * Reads the long before the string, the same order writeToParcel uses; a mismatch would
         * corrupt both fields.
         */
        override fun createFromParcel(parcel: Parcel) = Device(
                id = parcel.readLong(),
                label = parcel.readString()
        )

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }
}
