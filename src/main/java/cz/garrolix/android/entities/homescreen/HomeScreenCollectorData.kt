/*
 * Parcelable record of a home-screen selection: category and event ids with their positions.
 * writeToParcel and Creator use the same field order (string, int, string, int), so the two must
 * change together or reads will misalign.
 */
package cz.garrolix.android.entities.homescreen

import android.os.Parcel
import android.os.Parcelable

data class HomeScreenCollectorData(
    val categoryId: String,
    val eventPosition: Int,
    val eventId: String,
    val categoryPosition: Int
): Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeInt(eventPosition)
        dest.writeString(eventId)
        dest.writeInt(categoryPosition)
    }

    class Creator : Parcelable.Creator<HomeScreenCollectorData> {
        override fun createFromParcel(source: Parcel): HomeScreenCollectorData {
            // Reads fields in the order they were written; a null string in the parcel throws at
            // the non-null assertion.
            return HomeScreenCollectorData(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeScreenCollectorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeScreenCollectorData> = Creator()
    }
}
