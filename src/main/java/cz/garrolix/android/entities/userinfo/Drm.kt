/*
 * Holds DRM settings as five nullable strings that all default to null, and is marked for a
 * generated Moshi adapter. It implements Parcelable by hand, and writeToParcel and
 * createFromParcel move the five strings in the same fixed order.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drm @JvmOverloads constructor(
        val type: String? = null,
        val system: String? = null,
        val clientKeyHash: String? = null,
        val clientKey: String? = null,
        val registerUrl: String? = null): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(system)
        parcel.writeString(clientKeyHash)
        parcel.writeString(clientKey)
        parcel.writeString(registerUrl)
    }

    companion object CREATOR : Parcelable.Creator<Drm> {
        /**
         * Reads in exactly the order writeToParcel wrote, so swapping two reads would silently
         * swap those fields.
         */
        override fun createFromParcel(parcel: Parcel): Drm = Drm(
                type = parcel.readString(),
                system = parcel.readString(),
                clientKeyHash = parcel.readString(),
                clientKey = parcel.readString(),
                registerUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<Drm?> = arrayOfNulls(size)
    }
}
