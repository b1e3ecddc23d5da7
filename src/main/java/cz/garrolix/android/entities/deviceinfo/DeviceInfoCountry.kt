/*
 * Holds an optional country code, name and language, each defaulting to null; Moshi reads it from
 * JSON and it is parceled as three strings.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoCountry(
        val code: String? = null,
        val name: String? = null,
        val language: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel strings may be null, so no presence flags are needed; the creator reads them back in
     * this same code, name, language order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoCountry> = object : Parcelable.Creator<DeviceInfoCountry> {
            override fun createFromParcel(source: Parcel): DeviceInfoCountry {
                return DeviceInfoCountry(source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<DeviceInfoCountry?> {
                return arrayOfNulls(size)
            }
        }
    }

}
