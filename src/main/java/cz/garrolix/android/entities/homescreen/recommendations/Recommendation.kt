/*
 * Carries a recommendation heading plus its subcategory and day entries, and flattens them into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must stay in step: the info
 * block comes first, then each list as a count followed by that many RecommendationInfo blocks.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommendation(
    val info: RecommendationInfo,
    val subcategories: List<RecommendationInfo> = emptyList(),
    val days: List<RecommendationInfo> = emptyList()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        info.writeToParcel(dest, flags)
        // The count tells the reader how many entries follow; with 2 subcategories and no days the
        // parcel holds info, 2, two entries, then 0.
        dest.writeInt(subcategories.size)
        subcategories.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(days.size)
        days.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<Recommendation> {

        override fun createFromParcel(source: Parcel): Recommendation {
            val info = RecommendationInfo.CREATOR.createFromParcel(source)

            var size = source.readInt()
            val subcategories = (0 until size).map {
                RecommendationInfo.CREATOR.createFromParcel(source)
            }

            size = source.readInt()
            val days = (0 until size).map {
                RecommendationInfo.CREATOR.createFromParcel(source)
            }

            return Recommendation(info, subcategories, days)
        }

        override fun newArray(size: Int): Array<Recommendation?> {
            return arrayOfNulls(size)
        }
    }
}
