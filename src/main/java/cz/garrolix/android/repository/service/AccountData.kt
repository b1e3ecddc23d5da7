/*
 * Holds a device id, password and token, and moves them through an Android Parcel by writing and
 * reading the three strings in the same order.
 */
package cz.garrolix.android.repository.service

import android.os.Parcel
import android.os.Parcelable

data class AccountData(
    val deviceId: String,
    val password: String,
    val token: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the reads in createFromParcel, or the fields come back
        // swapped.
        parcel.writeString(deviceId)
        parcel.writeString(password)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountData> =
            object : Parcelable.Creator<AccountData> {
                override fun createFromParcel(parcel: Parcel): AccountData {
                    // Each read asserts non-null, so a parcel holding a null string throws.
                    return AccountData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AccountData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
