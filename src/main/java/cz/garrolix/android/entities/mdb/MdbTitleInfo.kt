/*
 * Holds what is known about one title and moves it between Android components as a Parcel: an
 * optional series, seasons keyed by string, an optional single program, an episode list and
 * recordings keyed by string. writeToParcel and CREATOR.createFromParcel must stay in lockstep,
 * because the reader takes values in exactly the order and shape the writer produced. Any field
 * added or reordered on one side must be mirrored on the other.
 */
package cz.garrolix.android.entities.mdb

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.eventdetail.response.SeasonInfo
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.pvr.RecordInfo

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class MdbTitleInfo(
    val series: SeriesInfo?,
    val seasons: Map<String, SeasonInfo>,
    val single: Program?,
    val episodes: List<Program>,
    val recordings: Map<String, RecordInfo>
) : Parcelable {

    /**
     * Layout is the series flag and body, the seasons count and key/value pairs, single, the
     * episodes count and items, then the recordings count and key/value pairs. For example, no
     * series and two seasons starts 0, 2, then two key/season pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            series.writeToParcel(parcel, flags)
        }
        parcel.writeInt(seasons.size)
        for ((key, value) in seasons) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        // writeParcelable records a null itself, so single needs no separate presence flag, unlike
        // series.
        parcel.writeParcelable(single, flags)
        parcel.writeInt(episodes.size)
        for (episode in episodes) {
            parcel.writeParcelable(episode, flags)
        }
        parcel.writeInt(recordings.size)
        for ((key, value) in recordings) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MdbTitleInfo> {
            override fun createFromParcel(parcel: Parcel): MdbTitleInfo {
                // Reads the presence flag written first; 0 means the writer had no series and no
                // body follows.
                val series = if (parcel.readInt() == 0) null else SeriesInfo.CREATOR.createFromParcel(parcel)
                val seasonsSize = parcel.readInt()
                // The collections are typed with nullable keys or items because readString and
                // readParcelable return nullable values.
                val seasons = LinkedHashMap<String?, SeasonInfo>(seasonsSize)
                repeat(seasonsSize) {
                    seasons[parcel.readString()] = parcelableCreator<SeasonInfo>().createFromParcel(parcel)
                }
                val single = parcel.readParcelable<Program>(MdbTitleInfo::class.java.classLoader)
                val episodesSize = parcel.readInt()
                val episodes = ArrayList<Program?>(episodesSize)
                repeat(episodesSize) {
                    episodes.add(parcel.readParcelable(MdbTitleInfo::class.java.classLoader))
                }
                val recordingsSize = parcel.readInt()
                val recordings = LinkedHashMap<String?, RecordInfo>(recordingsSize)
                repeat(recordingsSize) {
                    recordings[parcel.readString()] = RecordInfo.CREATOR.createFromParcel(parcel)
                }
                // The unchecked casts pass the nullable-typed collections on as the non-null types
                // the constructor expects.
                @Suppress("UNCHECKED_CAST")
                return MdbTitleInfo(
                    series,
                    seasons as Map<String, SeasonInfo>,
                    single,
                    episodes as List<Program>,
                    recordings as Map<String, RecordInfo>
                )
            }

            override fun newArray(size: Int): Array<MdbTitleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
