/*
 * Reduces a PVR item to the one id needed to act on it, and carries that id across Android Parcel
 * boundaries. toActionSource picks the subclass that matches the PvrItem variant, and that
 * subclass's public constructor pulls out the id. Each subclass writes only that id in
 * writeToParcel, and its CREATOR reads it back in the same order through the private constructor.
 * The episode variant may hold no id, so it writes a presence flag first.
 */
package cz.garrolix.android.screens.pvr.model

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.pvr.PvrItem

sealed class PvrActionSource : Parcelable {

    /**
     * The private constructor is reachable only from the PvrItem constructor below and from
     * CREATOR, so a movie source is built either from a record item or from a parcel.
     */
    class OfMovie private constructor(val recordId: Long) : PvrActionSource() {
        constructor (recordItem: PvrItem.OfMovie)
            : this(recordId = recordItem.playable.record.recordInfo.id)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(recordId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfMovie> {
                override fun createFromParcel(source: Parcel) = OfMovie(source.readLong())
                override fun newArray(size: Int) = arrayOfNulls<OfMovie?>(size)
            }
        }
    }

    /**
     * Holds the series's own id rather than a record id, so it works for the series as a whole.
     */
    class OfSeries private constructor(val seriesMdbId: Long) : PvrActionSource() {
        constructor (recordItem: PvrItem.OfSeries)
            : this(seriesMdbId = recordItem.series.id)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(seriesMdbId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfSeries> {
                override fun createFromParcel(source: Parcel) = OfSeries(source.readLong())
                override fun newArray(size: Int) = arrayOfNulls<OfSeries?>(size)
            }
        }
    }

    /**
     * recordId is null when the episode has no recordInfo.
     */
    class OfEpisode private constructor(val recordId: Long?) : PvrActionSource() {
        constructor (recordItem: PvrItem.OfEpisode)
            : this(recordId = recordItem.episode.recordInfo?.id)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading int marks presence: 0 stands for null, and 1 is followed by the long. For
            // example, id 42 is written as 1 then 42, and a missing id as a single 0.
            if (recordId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(recordId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfEpisode> {
                override fun createFromParcel(source: Parcel)
                    = if(source.readInt() == 0) OfEpisode(recordId = null) else OfEpisode(recordId = source.readLong())
                override fun newArray(size: Int) = arrayOfNulls<OfEpisode?>(size)
            }
        }
    }
}

/**
 * Maps each PvrItem variant to the action source of the same kind, with no else branch.
 */
fun PvrItem.toActionSource(): PvrActionSource = when (this) {
    is PvrItem.OfMovie -> PvrActionSource.OfMovie(this)
    is PvrItem.OfSeries -> PvrActionSource.OfSeries(this)
    is PvrItem.OfEpisode -> PvrActionSource.OfEpisode(this)
}
