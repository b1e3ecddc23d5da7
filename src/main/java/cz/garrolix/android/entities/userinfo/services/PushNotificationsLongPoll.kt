/*
 * Holds two nullable endpoint strings for the long-poll setting, which Moshi reads from JSON and
 * which cross a Parcel as two strings in a fixed order.
 */
package cz.garrolix.android.entities.userinfo.services

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationsLongPoll(
        val httpEndpoint: String?,
        val httpsEndpoint: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationsLongPoll> = object : Parcelable.Creator<PushNotificationsLongPoll> {
            override fun createFromParcel(source: Parcel): PushNotificationsLongPoll =
                    PushNotificationsLongPoll(source.readString(), source.readString())
            override fun newArray(size: Int): Array<PushNotificationsLongPoll?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(httpEndpoint)
        dest.writeString(httpsEndpoint)
    }
}
