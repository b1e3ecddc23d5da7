/*
 * Holds a Collector setting that Moshi reads from JSON and that moves between Android components
 * as a Parcelable. The parcel form is positional: writeToParcel writes the flag as an int and then
 * five nullable strings, and CREATOR reads them back in that order. Any field that is added or
 * moved must change both sides together.
 */
package cz.garrolix.android.entities.userinfo.services

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class Collector @JvmOverloads constructor(
        @AsBoolean val enabled: Boolean,
        val httpEndpoint: String? = null,
        val httpsEndpoint: String? = null,
        val app: String? = null,
        val clientId: String? = null,
        val secret:String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Collector> = object : Parcelable.Creator<Collector> {
            override fun createFromParcel(source: Parcel): Collector = Collector(
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())
            override fun newArray(size: Int): Array<Collector?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(httpEndpoint)
        dest.writeString(httpsEndpoint)
        dest.writeString(app)
        dest.writeString(clientId)
        dest.writeString(secret)
    }
}
