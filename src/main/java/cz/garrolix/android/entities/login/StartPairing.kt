/*
 * Carries the data for starting device pairing, read from JSON by a generated Moshi adapter that
 * takes the expiry from the "expires" key, and passed between Android components as a Parcelable.
 * The parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package cz.garrolix.android.entities.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class StartPairing(
        val deviceId: String,
        val password: String,
        val pairingPin: String,
        @Json(name = "expires")
        val expireTime: DateTime,
        @Deprecated("Deprecated in API documentation")
        val pairingMethods: List<String>? = null,
        val qrUrl: String? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order. Each !! throws if a required string was written as
     * null, and createStringArrayList returns null when a null list was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as DateTime,
            parcel.createStringArrayList(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(password)
        parcel.writeString(pairingPin)
        parcel.writeSerializable(expireTime)
        parcel.writeStringList(pairingMethods)
        parcel.writeString(qrUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartPairing> {
        override fun createFromParcel(parcel: Parcel): StartPairing {
            return StartPairing(parcel)
        }

        override fun newArray(size: Int): Array<StartPairing?> {
            return arrayOfNulls(size)
        }
    }

}
