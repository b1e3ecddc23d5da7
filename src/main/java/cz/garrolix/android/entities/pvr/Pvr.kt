/*
 * Holds a PVR summary with a mixed list of single recordings and series rules, and can be passed
 * through a Parcel. Typed views of the items are derived lazily on first access. Writing puts the
 * summary, then the item count, then each item; CREATOR reads them back in exactly that order.
 */
package cz.garrolix.android.entities.pvr

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.playbase.Record

/**
 * Model to hold combined list of PVR records and series recording rules.
 */
data class Pvr(
    val summary : PvrSummary,
    val items : List<Parcelable>
) : Parcelable {

    /**
     * Computed once on first access, so the view reflects the items list as it was at that moment.
     */
    val singleRecords : List<Record> by lazy {
        items.filterIsInstance<Record>()
    }

    val series : List<SeriesInfo> by lazy {
        items.filterIsInstance<SeriesInfo>()
    }

    /**
     * Single records keyed by their record id.
     */
    val singleRecordsMap : Map<Long, Record> by lazy {
        // If two records share an id, toMap keeps the later one.
        singleRecords.map { it.recordInfo.id to it }.toMap()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        summary.writeToParcel(this, flags)
        writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Pvr> {
            override fun createFromParcel(parcel: Parcel) : Pvr = with(parcel) {

                val summary = cz.garrolix.android.entities.pvr.PvrSummary.CREATOR.createFromParcel(parcel)

                // The count written by writeToParcel sizes the loop; reading out of order would
                // shift every following value.
                val itemsSize = readInt()
                val items = ArrayList<Parcelable?>(itemsSize)
                for (i in 0 until itemsSize) {
                    items.add(readParcelable(Pvr::class.java.classLoader))
                }

                @Suppress("UNCHECKED_CAST")
                Pvr(summary, items as List<Parcelable>)
            }

            override fun newArray(size: Int) = arrayOfNulls<Pvr>(size)
        }
    }
}
