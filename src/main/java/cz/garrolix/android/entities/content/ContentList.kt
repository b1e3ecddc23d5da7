/*
 * Holds a page of Content items plus its page info. It is read from JSON and parceled with a
 * hand-written layout: a presence flag before each nullable field and an element count before the
 * items.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentList(
        val nodes: List<Content>?,
        val pageInfo: ContentPageInfo?
) : Parcelable {
    override fun describeContents(): Int  = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for a null list and 1 for a present one, so an empty list comes back empty
        // rather than null.
        if (nodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nodes.size)
            // Items are written inline through Content's own writeToParcel with no class name, so
            // the reader must call Content.CREATOR for each one.
            nodes.forEach { it.writeToParcel(out, flags) }
        }
        if (pageInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pageInfo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ContentList> {
        override fun createFromParcel(parcel: Parcel): ContentList {
            // Reads flags and counts in the same order writeToParcel wrote them; any mismatch
            // shifts every later read.
            val nodes = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<Content>(count).apply {
                    for (i in 0 until count) {
                        add(Content.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val pageInfo = if (parcel.readInt() != 0) ContentPageInfo.CREATOR.createFromParcel(parcel) else null
            return ContentList(nodes, pageInfo)
        }

        override fun newArray(size: Int) = arrayOfNulls<ContentList>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentList> = Creator()
    }
}
