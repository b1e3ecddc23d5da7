/*
 * Lists the device pairing methods, each with a string id, and parcels a value by its constant
 * name, not by its id or ordinal.
 */
package cz.garrolix.android.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Device boarding/pairing method
 */

enum class PairingMethod(val id: String) : Parcelable {
    CREDENTIALS("credentials"),
    DEVICE_PAIRING_CODE("devicePairingCode"),
    PAIRING_BOX("pairingBox"),
    FACEBOOK("facebook"),
    GOOGLE("google");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PairingMethod> {
        override fun createFromParcel(parcel: Parcel): PairingMethod {
            // Throws on a null string or a name that matches no constant, so a renamed constant
            // cannot be read from a parcel written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PairingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
