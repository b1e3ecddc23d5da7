/*
 * Bundles a VOD entry with its events, related entries and categories so it can be read from JSON
 * through Moshi and passed between Android components as a Parcelable. Writing to and reading from
 * a Parcel follow the same fixed order: first the entry, then, for each list, a count followed by
 * that many items.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi resolves this class to VodEntryFullJsonAdapter, which maps the JSON keys entry and related
 * onto the renamed properties; the three lists fall back to empty when their keys are absent.
 */
@JsonClass(generateAdapter=true)
data class VodEntryFull(
        @Json(name="entry")
        val vodEntry: VodEntry,
        val events: List<VodEvent> = listOf(),
        @Json(name="related")
        val relatedEntries: List<VodEntry> = listOf(),
        val categories: List<VodCategory> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters because createFromParcel reads back exactly this sequence, so a field added
     * here must be read at the same position there; an empty list writes only its count of 0, and
     * reading it back gives an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        vodEntry.writeToParcel(dest, flags)

        dest.writeInt(events.size)
        events.forEach { event ->
            event.writeToParcel(dest, flags)
        }

        dest.writeInt(relatedEntries.size)
        relatedEntries.forEach { entry ->
            entry.writeToParcel(dest, flags)
        }

        dest.writeInt(categories.size)
        categories.forEach { category ->
            category.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VodEntryFull> {
        override fun createFromParcel(parcel: Parcel): VodEntryFull {
            val vodEntry = parcelableCreator<VodEntry>().createFromParcel(parcel)
            val eventsCount = parcel.readInt()
            val events = ArrayList<VodEvent>(eventsCount)
            for (i in 0 until eventsCount) {
                events.add(VodEvent.CREATOR.createFromParcel(parcel))
            }

            val entriesCount = parcel.readInt()
            val entries = ArrayList<VodEntry>(entriesCount)
            for (i in 0 until entriesCount) {
                entries.add(parcelableCreator<VodEntry>().createFromParcel(parcel))
            }

            val categoriesCount = parcel.readInt()
            val categories = ArrayList<VodCategory>(categoriesCount)
            for (i in 0 until categoriesCount) {
                categories.add(parcelableCreator<VodCategory>().createFromParcel(parcel))
            }

            return VodEntryFull(vodEntry, events, entries, categories)
        }

        override fun newArray(size: Int): Array<VodEntryFull?> {
            return arrayOfNulls(size)
        }
    }
}
