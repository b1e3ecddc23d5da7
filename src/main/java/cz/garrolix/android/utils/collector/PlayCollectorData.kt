/*
 * Holds where and how a playback started, as a Parcelable in one of two shapes: a home screen row
 * and position, or a source kind with optional ids that may also wrap a home screen record. Each
 * subtype writes its fields in a fixed order, and its CREATOR reads them back in that same order,
 * so both sides must change together. A nullable long or nested value is written after an int
 * flag, 0 when absent and 1 when present.
 */
package cz.garrolix.android.utils.collector

import android.os.Parcel
import android.os.Parcelable

sealed class PlayCollectorData(open val eventId: String?) : Parcelable {
    data class HomeScreenPlayCollectorData(override val eventId: String?,
                                           val categoryId: String,
                                           val eventPosition: Int,
                                           val categoryPosition: Int,
                                           var playAction: String?) : PlayCollectorData(eventId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeScreenPlayCollectorData> = object : Parcelable.Creator<HomeScreenPlayCollectorData> {
                // Reads fields in writeToParcel's order; categoryId is asserted non-null, so a
                // null string in that slot throws.
                override fun createFromParcel(source: Parcel) = HomeScreenPlayCollectorData(
                        source.readString(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString())

                override fun newArray(size: Int) = arrayOfNulls<HomeScreenPlayCollectorData>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(eventId)
            writeString(categoryId)
            writeInt(eventPosition)
            writeInt(categoryPosition)
            // playAction is mutable, so this writes whatever updatePlayAction last set.
            writeString(playAction)
        }
    }

    data class SourcePlayCollectorData @JvmOverloads constructor(val source: SourcePlay,
                                       override val eventId: String?,
                                       val showId: Long? = null,
                                       val recommendationId: String? = null,
                                       val channelCategoryId: String? = null,
                                       val homeScreenPlayCollectorData: HomeScreenPlayCollectorData? = null)
        : PlayCollectorData(eventId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SourcePlayCollectorData> = object : Parcelable.Creator<SourcePlayCollectorData> {
                // The source enum is rebuilt with valueOf on its constant name, so a parcel
                // written under a renamed constant fails to read.
                override fun createFromParcel(source: Parcel) = SourcePlayCollectorData(
                        SourcePlay.valueOf(source.readString()!!),
                        source.readString(),
                        source.readInt().let {
                            // A flag of 0 means showId was null and no long follows; any other
                            // value means a long follows.
                            if (it == 0)
                                null
                            else
                                source.readLong()
                        },
                        source.readString(),
                        source.readString(),
                        source.readInt().let {
                            // The nested record is read inline from the same parcel with no class
                            // marker, so it is always built as a HomeScreenPlayCollectorData.
                            if (it == 0)
                                null
                            else
                                HomeScreenPlayCollectorData.CREATOR.createFromParcel(source)
                        })

                override fun newArray(size: Int) = arrayOfNulls<SourcePlayCollectorData>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // Writes the enum name, not its id, to match valueOf in createFromParcel.
            writeString(source.name)
            writeString(eventId)

            // Example: showId 42 writes int 1 and then long 42; a null showId writes only int 0.
            if (showId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(showId)
            }

            writeString(recommendationId)
            writeString(channelCategoryId)

            if (homeScreenPlayCollectorData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested fields follow inline, in HomeScreenPlayCollectorData's own order.
                homeScreenPlayCollectorData.writeToParcel(out, flags)
            }
        }
    }
}
