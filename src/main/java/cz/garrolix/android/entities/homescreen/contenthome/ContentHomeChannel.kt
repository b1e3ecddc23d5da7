/*
 * Describes one home screen channel, read from JSON by Moshi and written to a Parcel field by
 * field in the order id, name, type, logoUrl, whiteLogoUrl, which createFromParcel reads back in
 * the same order.
 */
package cz.garrolix.android.entities.homescreen.contenthome

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

@JsonClass(generateAdapter = true)
data class ContentHomeChannel(
    val id: String,
    val name: String,
    val type: Type,
    val logoUrl: String?,
    val whiteLogoUrl: String?
) : Parcelable {

    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        /**
         * Moshi maps the JSON string "channel" to CHANNEL, while the Parcel stores the constant's
         * Kotlin name "CHANNEL".
         */
        @Json(name = "channel")
        CHANNEL,

        UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type.name)
        // The logo URLs may be null; writeString and readString carry null through.
        parcel.writeString(logoUrl)
        parcel.writeString(whiteLogoUrl)
    }

    companion object CREATOR : Parcelable.Creator<ContentHomeChannel> {
        override fun createFromParcel(parcel: Parcel) = ContentHomeChannel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!.let { enumValueOf<Type>(it) },
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<ContentHomeChannel>(size)
    }
}
