/*
 * Parcelable holder of the channel, program and offsets behind a TsPlayable.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import kotlinx.parcelize.parcelableCreator

class TsPlayableData(
    override val channel: Channel,
    val program: Program,
    override val offsets: PlayableOffsets = PlayableOffsets()
) : BroadcastPlayableData() {

    override fun describeContents() = 0

    /**
     * Writes channel, program, offsets in that order, mirrored by createFromParcel; both entities
     * go through writeParcelable, which records their class for reading back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(channel, flags)
        dest.writeParcelable(program, flags)
        offsets.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TsPlayableData> {
        /**
         * Both reads use this class's loader to resolve the stored classes, and either !! throws
         * if a null was written.
         */
        override fun createFromParcel(parcel: Parcel) = TsPlayableData(
            parcel.readParcelable(TsPlayableData::class.java.classLoader)!!,
            parcel.readParcelable(TsPlayableData::class.java.classLoader)!!,
            parcelableCreator<PlayableOffsets>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<TsPlayableData>(size)
    }
}
