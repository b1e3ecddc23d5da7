/*
 * Holds extra device details (two lists and three optional strings), read from JSON by a generated
 * Moshi adapter and passed between Android components as a Parcelable. A Parcel stores only a
 * sequence of values with no field names, so writeToParcel and CREATOR.createFromParcel must keep
 * the same field order.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoMoreInfo(
    val allowedService: List<AllowedService> = emptyList(),
    val description: String? = null,
    val moreInfo: String? = null,
    val supportedPlatforms: List<SupportedPlatform> = emptyList(),
    val webUrl: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoMoreInfo> = object : Parcelable.Creator<DeviceInfoMoreInfo> {
            override fun createFromParcel(source: Parcel): DeviceInfoMoreInfo {
                // Each list is rebuilt by reading its size prefix and then calling the element
                // CREATOR that many times. A written size of 2 reads two AllowedService entries
                // before description, and a size of 0 gives an empty list.
                return DeviceInfoMoreInfo(
                        allowedService = List(source.readInt()) { AllowedService.CREATOR.createFromParcel(source) },
                        description = source.readString(),
                        moreInfo = source.readString(),
                        supportedPlatforms = List(source.readInt()) { SupportedPlatform.CREATOR.createFromParcel(source) },
                        webUrl = source.readString())
            }

            override fun newArray(size: Int): Array<DeviceInfoMoreInfo?> = kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is size, elements, description, moreInfo, size, elements, webUrl. If one
        // side changes without the other, every later value is misread.
        dest.writeInt(allowedService.size)
        allowedService.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(description)
        dest.writeString(moreInfo)
        dest.writeInt(supportedPlatforms.size)
        supportedPlatforms.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(webUrl)
    }
}
