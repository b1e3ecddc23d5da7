/*
 * Carries a device registration result, made of an allowed flag and optional error text. It is
 * read from JSON through Moshi, with the AsBoolean qualifier on the flag, and passed as a
 * Parcelable. allowed has no default, so it must be supplied.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class DeviceInfoRegistration(
    @AsBoolean
    val allowed: Boolean,
    val error: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoRegistration> = object : Parcelable.Creator<DeviceInfoRegistration> {
            override fun createFromParcel(source: Parcel): DeviceInfoRegistration {
                // The flag travels as an int: writeToParcel stores 1 or 0, and any nonzero int
                // reads back as true.
                return DeviceInfoRegistration(
                        allowed = source.readInt() != 0,
                        error = source.readString())
            }

            override fun newArray(size: Int): Array<DeviceInfoRegistration?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (allowed) 1 else 0)
        dest.writeString(error)
    }
}
