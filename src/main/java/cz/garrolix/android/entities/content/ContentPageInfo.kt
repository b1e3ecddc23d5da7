/*
 * Holds paging details for a content listing and moves them through JSON via Moshi and between
 * Android components as a Parcelable. All four fields are nullable, so the parcel form puts a
 * presence flag before each value.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageInfo(
        val offset: Long?,
        val hasPrevPage: Boolean?,
        val hasNextPage: Boolean?,
        val total: Long?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes an int flag per field, 0 for null or 1 followed by the value; booleans go as 1 or 0,
     * so offset=5, hasPrevPage=null yields 1, 5L, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (offset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(offset)
        }
        if (hasPrevPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasPrevPage) 1 else 0)
        }
        if (hasNextPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNextPage) 1 else 0)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentPageInfo> {
        /**
         * Kotlin evaluates arguments left to right, so flags and values are read in exactly the
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ContentPageInfo {
            return ContentPageInfo(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<ContentPageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
