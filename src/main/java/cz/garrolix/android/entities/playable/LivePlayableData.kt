/*
 * Carries the channel of a live playable and its offsets through a Parcel. The channel is written
 * first and the offsets second, and CREATOR reads them back in that same order.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.playbase.Channel
import kotlinx.parcelize.parcelableCreator

class LivePlayableData(
    override val channel: Channel,
    override val offsets: PlayableOffsets = PlayableOffsets()
) : BroadcastPlayableData() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channel, flags)
        offsets.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LivePlayableData> {
            override fun createFromParcel(parcel: Parcel) = LivePlayableData(
                parcel.readParcelable(LivePlayableData::class.java.classLoader)!!,
                parcelableCreator<PlayableOffsets>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<LivePlayableData?>(size)
        }
    }
}
