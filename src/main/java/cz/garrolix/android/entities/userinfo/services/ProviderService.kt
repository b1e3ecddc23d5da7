/*
 * Holds one nullable url, which Moshi reads from JSON and which moves as a Parcelable whose parcel
 * holds only that string.
 */
package cz.garrolix.android.entities.userinfo.services

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderService(
        val url: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderService> = object : Parcelable.Creator<ProviderService> {
            override fun createFromParcel(source: Parcel): ProviderService = ProviderService(source.readString())
            override fun newArray(size: Int): Array<ProviderService?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing url survives the round trip and readString gives
        // null back.
        dest.writeString(url)
    }
}
