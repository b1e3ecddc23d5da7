/*
 * Holds one recommendation entry with its id, title, optional date and item list, and copies it to
 * and from a Parcel in a fixed field order, with each item's own parcel data following the item
 * count.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class RecommendationInfo(
    val id: String,
    val title: String,
    val date: DateTime?,
    val items: List<RecommendationItem> = emptyList()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The nullable Joda DateTime goes through Java serialization, so a null date reads back as
        // null.
        dest.writeSerializable(date)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<RecommendationInfo> {

        override fun createFromParcel(source: Parcel): RecommendationInfo {

            val id = source.readString()
            val title = source.readString()
            val date = source.readSerializable() as DateTime?
            val size = source.readInt()
            val items = (0 until size).map {
                RecommendationItem.CREATOR.createFromParcel(source)
            }

            // id and title come back as nullable strings; a parcel not laid out by writeToParcel
            // can make these assertions throw.
            return RecommendationInfo(id!!, title!!, date, items)
        }

        override fun newArray(size: Int): Array<RecommendationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
