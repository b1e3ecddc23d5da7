/*
 * Holds one home-screen recommendation, which a Moshi-generated adapter decodes from JSON and
 * which can be passed around as a Parcelable. writeToParcel and Creator.createFromParcel are a
 * matched pair: both handle the fields in the same fixed order, so a change on one side must be
 * made on the other too. Lists are stored as a count followed by each element. Nullable numbers
 * are stored as a 0/1 flag followed by the value.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum
import cz.garrolix.android.entities.playbase.IpGenre
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RecommendationItem(
    val id: String,
    val type: Type,
    val title: String,
    val description: String?,
    val subtitle: String?,
    val isSeries: Boolean,
    val poster: String?,
    val backdrop: String?,
    val events: List<RecommendationItemEvent> = listOf(),
    val ratingAge: Int?,
    val score: Double?,
    val genres: List<IpGenre> = listOf()
) : Parcelable {
    /**
     * The annotation names UNKNOWN as the fallback constant, and only the JSON string "show" is
     * mapped to SHOW.
     */
    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "show")
        SHOW,
        UNKNOWN
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The type is stored by its constant name, and valueOf in createFromParcel turns that name
        // back into the enum.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(subtitle)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if(isSeries) 1 else 0)
        parcel.writeString(poster)
        parcel.writeString(backdrop)

        // The count is written first so the reader knows how many events to read before the fields
        // that follow.
        parcel.writeInt(events.size)
        events.forEach { event -> event.writeToParcel(parcel, flags) }

        // Nullable values are written as a presence flag followed by the value
        if(ratingAge==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ratingAge)
        }

        if(score==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(score)
        }

        parcel.writeInt(genres.size)
        genres.forEach { genre -> genre.writeToParcel(parcel, flags) }

    }

    class Creator : Parcelable.Creator<RecommendationItem> {
        override fun createFromParcel(parcel: Parcel): RecommendationItem {
            // Fields are read in exactly the order they were written. A count of 0 gives the empty
            // range 1..0 and so an empty list, while a count of 2 reads two events.
            return RecommendationItem(
                id = parcel.readString()!!,
                type = RecommendationItem.Type.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                description = parcel.readString(),
                subtitle = parcel.readString(),
                isSeries = parcel.readInt()!=0,
                poster = parcel.readString(),
                backdrop = parcel.readString(),
                events = (1..parcel.readInt()).map { RecommendationItemEvent.CREATOR.createFromParcel(parcel) },
                ratingAge = if(parcel.readInt()==0) null else parcel.readInt(),
                score = if(parcel.readInt()==0) null else parcel.readDouble(),
                genres = (1..parcel.readInt()).map { parcelableCreator<IpGenre>().createFromParcel(parcel) }
            )
        }
        override fun newArray(size: Int): Array<RecommendationItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationItem> = Creator()
    }
}
