/*
 * Holds voucher details as an immutable data class that Moshi maps through its generated
 * VoucherInfoJsonAdapter and that Android can pass in a Parcel.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherInfo(
        val isAssigned: Boolean?,
        val packageName: String?,
        val expiration: String?,
        val type: String?,
        val service: String?,
        val period: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0 for the value; null
        // writes only the flag 0.
        isAssigned?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(packageName)
        parcel.writeString(expiration)
        parcel.writeString(type)
        parcel.writeString(service)
        parcel.writeString(period)
    }

    class Creator : Parcelable.Creator<VoucherInfo> {
        override fun createFromParcel(parcel: Parcel): VoucherInfo {
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order;
            // the second readInt runs only when the flag is non-zero.
            return VoucherInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoucherInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable loading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInfo> = Creator()
    }
}
