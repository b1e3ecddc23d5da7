/*
 * Makes a VOD trailer playable parcelable by hand: writeToParcel writes the entry, an int flag of
 * 1 or 0 telling whether an event follows, the event if there is one, then the offsets, and
 * CREATOR reads them back in exactly that order.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEvent
import kotlinx.parcelize.parcelableCreator

class VodTrailerPlayableData(
        override val vodEntry: VodEntry,
        override var vodEvent: VodEvent?,
        override val offsets: PlayableOffsets = PlayableOffsets()
) : VodPlayableData(vodEntry, vodEvent) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        vodEntry.writeToParcel(dest, flags)

        // let takes one snapshot of the mutable vodEvent, so the null check and the write use the
        // same value.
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

    companion object CREATOR : Parcelable.Creator<VodTrailerPlayableData> {
        override fun createFromParcel(source: Parcel): VodTrailerPlayableData {
            return VodTrailerPlayableData(
                    parcelableCreator<VodEntry>().createFromParcel(source),
                    if (source.readInt() == 0) null else VodEvent.CREATOR.createFromParcel(source),
                    parcelableCreator<PlayableOffsets>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<VodTrailerPlayableData?> {
            return arrayOfNulls(size)
        }
    }
}
