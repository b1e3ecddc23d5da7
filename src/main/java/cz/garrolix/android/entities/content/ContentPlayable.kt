/*
 * Describes a playable item by an optional URL plus start and end times, a position and a
 * duration, and passes through Moshi JSON and Android Parcels. In the parcel each Double is
 * preceded by a 0 or 1 presence int, and the creator reads url first and then the four flagged
 * values in declaration order.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPlayable(
        val url: String?,
        val timeFrom: Double?,
        val timeTo: Double?,
        val position: Double?,
        val duration: Double?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString carries null itself, so url is the only field without a flag.
        dest.writeString(url)
        if (timeFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(timeFrom)
        }
        if (timeTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(timeTo)
        }
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(position)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentPlayable> {
        override fun createFromParcel(parcel: Parcel): ContentPlayable {
            // A Parcel has no field names, so reordering the reads here or the writes in
            // writeToParcel would assign values to the wrong fields.
            return ContentPlayable(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ContentPlayable?> {
            return arrayOfNulls(size)
        }
    }
}
