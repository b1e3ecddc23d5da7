/*
 * Holds a content item's watch status and playback positions, with a Moshi-generated JSON adapter
 * and Parcelable support written by hand.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentWatched(
        val status: String?,
        val lastPlayed: Double?,
        val position: Float?,
        val lastPosition: Double?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)

        // Parcel has no null marker for primitive numbers, so each nullable number is preceded by
        // an int flag: 0 for null, or 1 followed by the value. For example, a null lastPlayed and
        // a position of 0.5 write 0, then 1 and 0.5f.
        if (lastPlayed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lastPlayed)
        }

        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(position)
        }

        if (lastPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lastPosition)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentWatched> = object : Parcelable.Creator<ContentWatched> {

            override fun createFromParcel(src: Parcel) = ContentWatched(src)

            override fun newArray(size: Int): Array<ContentWatched?> = arrayOfNulls(size)
        }
    }

    /**
     * Arguments evaluate left to right, so each flag is read just before its value, in write
     * order. Reordering fields on only one side misaligns every later read.
     */
    private constructor(src: Parcel) : this(
            src.readString(),
            if (src.readInt() == 0) null else src.readDouble(),
            if (src.readInt() == 0) null else src.readFloat(),
            if (src.readInt() == 0) null else src.readDouble())
}
