/*
 * Holds an optional count and an optional marketing message, which are the payloads Heartbeat's
 * lookups return. Its parcel format writes a 0/1 presence flag before each field.
 */
package cz.garrolix.android.entities.marketing_messages

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class HeartbeatContent(
    val count: Int?,
    val message: MarketingMessage?
) : Parcelable {

    /**
     * Each field reads its 0/1 flag first. The message is read through MarketingMessage's
     * Parcelable creator, which parcelize supplies, so it must have been written by that type's
     * own writeToParcel, as the method below does.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<MarketingMessage>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }

        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeartbeatContent> {

        override fun createFromParcel(parcel: Parcel): HeartbeatContent {
            return HeartbeatContent(parcel)
        }

        override fun newArray(size: Int): Array<HeartbeatContent?> {
            return arrayOfNulls(size)
        }
    }

}
