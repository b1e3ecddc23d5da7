/*
 * Holds series detail decoded from JSON by a Moshi-generated adapter, which renames some keys and
 * converts the duration and boolean fields through the AsDuration and AsBoolean qualifiers. The
 * class also writes itself to and reads itself from a Parcel by hand: writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * primitive is stored as a 0/1 presence flag, followed by the value only when it is present.
 * getContentId picks its prefix from whether ruleId is set, and ruleId and ruleActive are var, so
 * they can change after decoding.
 */
package cz.garrolix.android.entities.eventdetail.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpGenre
import cz.garrolix.android.entities.series.TitleType
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON key duration is read as seconds into recordedEpisodesDuration, and the keys canProlong
 * and rule fill isProlongable and ruleId.
 */
@JsonClass(generateAdapter = true)
data class SeriesInfo(
    val id: Long,
    val title: String = "",
    @Json(name="titleType") val type: TitleType,
    val description: String?,
    val year: Int? = null,
    val score: Float?,
    val poster: String?,
    val backdrop: String?,
    val channel: String,
    val ratingAge: Int?,
    @Json(name="duration")
    @AsDuration(timeUnit=TimeUnit.SECONDS)
    val recordedEpisodesDuration: Duration?,
    @Json(name="canProlong") @AsBoolean val isProlongable: Boolean = false,
    val genres: List<IpGenre> = listOf(),
    val people: People = People(),
    val origins: List<String> = listOf(),
    @Json(name="rule") var ruleId: Long?,
    @AsBoolean var ruleActive: Boolean = false,
    val seasonCount: Int = 0,
    val episodeCount: Int = 0
) : Parcelable {

    /**
     * Returns series content id.
     * @return Series content id.
     */
    fun getContentId(): String {
        // For example, id 42 with ruleId 7 gives "pvrSeries:42", while id 42 with a null ruleId
        // gives "channelEventSeries:42".
        return if (ruleId != null) {
            "pvrSeries:$id"
        } else {
            "channelEventSeries:$id"
        }
    }

    /////////////////
    // PARCELABLE
    /////////////////

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the writes here is the format that createFromParcel reads back, so adding or
     * moving a field means changing both methods the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(type.name)
        dest.writeString(description)
        // A year of 2019 is written as 1 and then 2019, while a null year is written as a single
        // 0, so the reader checks the flag before reading a value.
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(score)
        }
        dest.writeString(poster)
        dest.writeString(backdrop)
        dest.writeString(channel)
        if (ratingAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ratingAge)
        }
        // Written as a Serializable, so a null Duration round-trips without a separate flag.
        dest.writeSerializable(recordedEpisodesDuration)
        dest.writeInt(if (isProlongable) 1 else 0)
        // The count goes first so that the reader knows how many IpGenre entries follow.
        dest.writeInt(genres.size)
        for (g in genres) {
            g.writeToParcel(dest, flags)
        }
        people.writeToParcel(dest, flags)
        dest.writeStringList(origins)
        if (ruleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because ruleId is a mutable property, so the null check above does
            // not smart-cast it.
            dest.writeLong(ruleId!!)
        }
        dest.writeInt(if (ruleActive) 1 else 0)
        dest.writeInt(seasonCount)
        dest.writeInt(episodeCount)
    }

    companion object CREATOR : Parcelable.Creator<SeriesInfo> {
        override fun createFromParcel(source: Parcel): SeriesInfo {
            val id = source.readLong()
            // title and channel are always written from non-null Strings, so the !! holds for data
            // produced by writeToParcel.
            val title = source.readString()!!
            // The type is stored by its enum name, so valueOf throws if that name is not a current
            // TitleType constant.
            val type = TitleType.valueOf(source.readString()!!)
            val description = source.readString()
            var year: Int? = null
            if (source.readInt() != 0) {
                year = source.readInt()
            }
            var score: Float? = null
            if (source.readInt() != 0) {
                score = source.readFloat()
            }
            val poster = source.readString()
            val backdrop = source.readString()
            val channel = source.readString()!!
            var ratingAge: Int? = null
            if (source.readInt() != 0) {
                ratingAge = source.readInt()
            }
            val recordedEpisodesDuration = source.readSerializable() as Duration?
            val isProlongable = source.readInt() != 0
            val genres = mutableListOf<IpGenre>()
            val genreCount = source.readInt()
            for (i in 0 until genreCount) {
                // Each genre is rebuilt by the IpGenre creator, mirroring the g.writeToParcel
                // calls on the write side.
                genres.add(parcelableCreator<IpGenre>().createFromParcel(source))
            }
            val people = parcelableCreator<People>().createFromParcel(source)
            val origins = source.createStringArrayList()!!
            var ruleId: Long? = null
            if (source.readInt() != 0) {
                ruleId = source.readLong()
            }
            val ruleActive = source.readInt() != 0
            val seasonCount = source.readInt()
            val episodeCount = source.readInt()
            // Named arguments keep each value tied to its property even though the read order
            // differs from the constructor order.
            return SeriesInfo(id = id, title = title, type = type, description = description,
                year = year, score = score, poster = poster, backdrop = backdrop,
                channel = channel, ratingAge = ratingAge,
                recordedEpisodesDuration = recordedEpisodesDuration,
                isProlongable = isProlongable, genres = genres, people = people,
                origins = origins, ruleId = ruleId, ruleActive = ruleActive,
                seasonCount = seasonCount, episodeCount = episodeCount)
        }

        override fun newArray(size: Int): Array<SeriesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
