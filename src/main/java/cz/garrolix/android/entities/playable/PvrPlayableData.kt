/*
 * Parcelable holder of the channel, recording and offsets behind a PvrPlayable.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Record
import kotlinx.parcelize.parcelableCreator

class PvrPlayableData(
    override val channel: Channel,
    val record: Record,
    override val offsets: PlayableOffsets = PlayableOffsets()
) : BroadcastPlayableData() {

    override fun describeContents() = 0

    /**
     * Writes channel, record, offsets in that order; createFromParcel reads in the same order, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(channel, flags)
        record.writeToParcel(dest, flags)
        offsets.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PvrPlayableData> {
        /**
         * The record is written without a class header, so it is read back through Record.CREATOR
         * directly; a null channel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = PvrPlayableData(
            parcel.readParcelable(PvrPlayableData::class.java.classLoader)!!,
            Record.CREATOR.createFromParcel(parcel),
            parcelableCreator<PlayableOffsets>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PvrPlayableData>(size)
    }

}
