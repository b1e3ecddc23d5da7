/*
 * Describes one platform by an optional id and name, parsed from JSON by Moshi and parcelled so it
 * can sit inside the supportedPlatforms list of DeviceInfoMoreInfo.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedPlatform(
    val id: String? = null,
    val name: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedPlatform> = object : Parcelable.Creator<SupportedPlatform> {
            override fun createFromParcel(source: Parcel): SupportedPlatform {
                // Reads id before name, matching writeToParcel. DeviceInfoMoreInfo reads these
                // entries back to back, so a mismatch would also shift every field after them.
                return SupportedPlatform(
                        id = source.readString(),
                        name = source.readString())
            }

            override fun newArray(size: Int): Array<SupportedPlatform?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }
}
