/*
 * Wraps an optional long-poll setting that Moshi reads from JSON and that moves as a Parcelable.
 * The parcel holds a presence int of 1 or 0, followed by the nested object's fields only when it
 * is present.
 */
package cz.garrolix.android.entities.userinfo.services

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotifications(
        val longpoll: PushNotificationsLongPoll?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotifications> = object : Parcelable.Creator<PushNotifications> {
            override fun createFromParcel(source: Parcel): PushNotifications = PushNotifications(
                    if (source.readInt() == 0) null else PushNotificationsLongPoll.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<PushNotifications?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (longpoll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            longpoll.writeToParcel(dest, flags)
        }
    }
}
