/*
 * Groups an optional registration, extra info and country for a device, any of which may be
 * absent. Parceling writes a presence flag before each part and then lets that part write itself.
 * The creator reads each flag and part back in the same order.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(
    val registration: DeviceInfoRegistration? = null,
    val info: DeviceInfoMoreInfo? = null,
    val country: DeviceInfoCountry? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes before each part, so the reader knows whether a nested object
        // follows; without it every later read would be misaligned.
        if (registration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            registration.writeToParcel(dest, flags)
        }
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(source: Parcel): DeviceInfo {
                // Each flag is read just before its part, in registration, info, country order,
                // which must match writeToParcel.
                val registration = if (source.readInt() == 0) null else DeviceInfoRegistration.CREATOR.createFromParcel(source)
                val info = if (source.readInt() == 0) null else DeviceInfoMoreInfo.CREATOR.createFromParcel(source)
                val country = if (source.readInt() == 0) null else DeviceInfoCountry.CREATOR.createFromParcel(source)
                return DeviceInfo(registration, info, country)
            }

            override fun newArray(size: Int): Array<DeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
