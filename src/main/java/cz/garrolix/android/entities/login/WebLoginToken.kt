/*
 * Holds a token and its URL, parsed from JSON by a generated Moshi adapter and sent through
 * Parcels as two strings in a fixed order.
 */
package cz.garrolix.android.entities.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebLoginToken(
    val token: String,
    val url: String
) : Parcelable {
    /**
     * Reads token then url, matching writeToParcel; either !! throws if its string was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebLoginToken> {
        override fun createFromParcel(parcel: Parcel): WebLoginToken {
            return WebLoginToken(parcel)
        }

        override fun newArray(size: Int): Array<WebLoginToken?> {
            return arrayOfNulls(size)
        }
    }
}
