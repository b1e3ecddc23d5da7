/*
 * Holds four optional strings for an alert button and writes them to an Android Parcel in a fixed
 * order, which the Creator reads back the same way.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertButton(
    val label: String?,
    val actionUrl: String?,
    val prettyUrl: String?,
    val qrCodeUrl: String?
): Parcelable {

    class Creator: Parcelable.Creator<AlertButton> {

        /**
         * Reads in exactly the order writeToParcel writes: label, actionUrl, prettyUrl, qrCodeUrl.
         * Reordering either side would swap fields.
         */
        override fun createFromParcel(parcel: Parcel) = AlertButton(parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<AlertButton>(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AlertButton> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(actionUrl)
        parcel.writeString(prettyUrl)
        parcel.writeString(qrCodeUrl)
    }

}
