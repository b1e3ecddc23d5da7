/*
 * Holds a heartbeat's next value and its typed actions, and exposes the payload of the first
 * update-count action or the first show-message action.
 */
package cz.garrolix.android.entities.marketing_messages

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Heartbeat(
    val next: Long?,
    val actions: List<HeartbeatAction> = emptyList()
) : Parcelable {
    /**
     * Only the first matching action counts; the result is null when no action matches or when its
     * content or field is null.
     */
    fun getUpdateMessageCount() = actions.firstOrNull { it.type == "message.update_count" }?.content?.count
    fun getShowMessage() = actions.firstOrNull { it.type == "message.show" }?.content?.message

    /**
     * Kotlin evaluates arguments left to right, so the presence flag, the optional long and the
     * list size are read in writeToParcel's order. A size of 0 gives the empty range 1..0, so no
     * actions are read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(), (1..parcel.readInt())
            .map { HeartbeatAction.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (next == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(next)
        }
        parcel.writeInt(actions.size)
        actions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Heartbeat> {

        override fun createFromParcel(parcel: Parcel): Heartbeat {
            return Heartbeat(parcel)
        }

        override fun newArray(size: Int): Array<Heartbeat?> {
            return arrayOfNulls(size)
        }
    }
}
