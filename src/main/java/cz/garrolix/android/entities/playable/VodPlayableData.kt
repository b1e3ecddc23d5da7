/*
 * Parcelable holder of a VOD entry, an optional event and offsets for VodPlayable.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEvent
import kotlinx.parcelize.parcelableCreator

/**
 * vodEvent is mutable, and VodPlayable's setter writes into it.
 */
open class VodPlayableData(
    open val vodEntry: VodEntry,
    open var vodEvent: VodEvent?,
    override val offsets: PlayableOffsets = PlayableOffsets()
) : PlayableParcelable() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        vodEntry.writeToParcel(dest, flags)
        // A 0 or 1 marker comes before the event so that createFromParcel knows whether an event
        // body follows; the order is entry, marker, event, offsets.
        vodEvent.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        offsets.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VodPlayableData> {
        /**
         * Reads mirror writeToParcel: any nonzero marker means an event was written.
         */
        override fun createFromParcel(parcel: Parcel): VodPlayableData = VodPlayableData(
            parcelableCreator<VodEntry>().createFromParcel(parcel),
            if (parcel.readInt() != 0) VodEvent.CREATOR.createFromParcel(parcel) else null,
            parcelableCreator<PlayableOffsets>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<VodPlayableData>(size)
    }

}
