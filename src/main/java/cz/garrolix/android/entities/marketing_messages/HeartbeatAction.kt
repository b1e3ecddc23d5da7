/*
 * Pairs an action type with optional content, and is nested inside Heartbeat's action list both in
 * JSON and in parcels.
 */
package cz.garrolix.android.entities.marketing_messages

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatAction(
    val type: String,
    val content: HeartbeatContent?
) : Parcelable {

    /**
     * A 0 flag means no content was written; otherwise the content is read in place, which keeps
     * this in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else HeartbeatContent.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The flag written before the content lets the reader tell null apart from a written
        // object.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeartbeatAction> {

        override fun createFromParcel(parcel: Parcel): HeartbeatAction {
            return HeartbeatAction(parcel)
        }

        override fun newArray(size: Int): Array<HeartbeatAction?> {
            return arrayOfNulls(size)
        }
    }

}
