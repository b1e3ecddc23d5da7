/*
 * Bundles a VOD category with its entries and parcels them by hand: first the category, then the
 * entry count, then each entry. Creator reads them back in exactly that order, so both sides must
 * change together.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class VodCategoryWithEntries(
        val category: VodCategory,
	val entries: List<VodEntry>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        category.writeToParcel(out, flags)
        // The count tells the reader how many entries follow, because the entries have no
        // terminator.
        out.writeInt(entries.size)
        entries.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<VodCategoryWithEntries> {
        override fun createFromParcel(parcel: Parcel): VodCategoryWithEntries {
            // Uses VodCategory's own Parcelable creator, which consumes the bytes that
            // category.writeToParcel wrote.
            val category = parcelableCreator<VodCategory>().createFromParcel(parcel)
		val size = parcel.readInt()
		return VodCategoryWithEntries(category, {
                val entries = ArrayList<VodEntry>(size)
                for (i in 0 until size) {
                    entries.add(parcelableCreator<VodEntry>().createFromParcel(parcel))
                }
                entries
            }())
        }

        override fun newArray(size: Int): Array<VodCategoryWithEntries?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodCategoryWithEntries> = Creator()
    }
}
