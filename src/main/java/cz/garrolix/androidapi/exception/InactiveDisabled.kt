/*
 * Enum of the two account states matched to server error codes, made Parcelable so it can cross
 * Android component boundaries. Each constant is written as its name and read back with valueOf.
 */
package cz.garrolix.androidapi.exception

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.common.error.ErrorResponseCode

enum class InactiveDisabled(val errorCode: String): Parcelable {
    INACTIVE(ErrorResponseCode.INACTIVE.id),
    DISABLED(ErrorResponseCode.DISABLED.id);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator: Parcelable.Creator<InactiveDisabled> {

        override fun createFromParcel(parcel: Parcel): InactiveDisabled {
            // Throws if the parcel holds null, or a name that is not a current constant.
            return InactiveDisabled.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InactiveDisabled?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InactiveDisabled> = Creator()

        /**
         * Exact match against each constant's code; returns null for a null or unknown code, so
         * callers must handle a missing state.
         */
        fun fromErrorCode(errorCode: String?): InactiveDisabled? {
            return when (errorCode) {
                INACTIVE.errorCode -> INACTIVE
                DISABLED.errorCode -> DISABLED
                else -> null
            }
        }
    }
}
