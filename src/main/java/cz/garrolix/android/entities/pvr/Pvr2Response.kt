/*
 * Maps a PVR response from the API into the Pvr model. Each temporary item is converted according
 * to its type: records become a Record holding its RecordInfo and program, while series and TV
 * shows become SeriesInfo. Items of any other type, and items whose required fields are null, are
 * dropped by mapNotNull, so the result can hold fewer items than the response.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.series.TitleType

@JsonClass(generateAdapter = true)
data class Pvr2Response(
        val summary : PvrSummary,
        val items : List<PvrRecordTempModel>
) {
    fun toPvr() : Pvr {
        val newItems = items.mapNotNull { record ->
            when (record.type) {
                TitleType.RECORD -> convertRecord(record)
                TitleType.SERIES, TitleType.TV_SHOW -> convertSeries(record)
                else -> null
            }
        }

        return Pvr(summary, newItems)
    }

    /**
     * Returns null, dropping the item, when any of recordId, startTime, duration, expires or
     * channelId is null; a null drm becomes false.
     */
    private fun convertRecord(model : PvrRecordTempModel) : cz.garrolix.android.entities.playbase.Record? = model.run {
        val recordInfo = RecordInfo(
                recordId ?: return null,
                title,
                startTime ?: return null,
                duration ?: return null,
                created,
                enabled,
                expires ?: return null,
                canProlong,
                ruleId,
                channelId ?: return null,
                drm ?: false
        )

        // convertEvent may return null, and the record is still built with that null program.
        cz.garrolix.android.entities.playbase.Record(convertEvent(this),recordInfo)
    }

    /**
     * Yields null when any of eventId, channelId, eventStartTime, eventEndTime or eventDuration is
     * missing; missing genres, people and origins become empty values, and score and year are
     * converted to Double and String.
     */
    private fun convertEvent(event : PvrRecordTempModel) : Program? = event.run {

        IpProgram(
                eventId ?: return null,
                channelId ?: return null,
                title,
                eventStartTime ?: return null,
                eventEndTime ?: return null,
                null,
                eventDuration ?: return null,
                Program.Availability.PVR,
                description,
                mdbTitleId,
                null,
                poster,
                backdrop,
                null,
                score?.toDouble(),
                null,
                genres ?: emptyList(),
                null,
                year?.toString(),
                null,
                null,
                null,
                people ?: People(),
                origins ?: emptyList(),
                null,
                null,
                null
        )
    }

    /**
     * Drops the series when seriesId, title or channelId is null; missing season and episode
     * counts become 0.
     */
    private fun convertSeries(series : PvrRecordTempModel) : cz.garrolix.android.entities.eventdetail.response.SeriesInfo? = series.run {
        SeriesInfo(
                seriesId ?: return null,
                title ?: return null,
                type,
                description,
                year,
                score,
                poster,
                backdrop,
                channelId ?: return null,
                ratingAge,
                recordedEpisodesDuration = duration,
                isProlongable = canProlong,
                people = people ?: People(),
                origins = origins ?: emptyList(),
                ruleId = ruleId,
                ruleActive = enabled,
                seasonCount = countSeasons ?: 0,
                episodeCount = countEpisodes ?: 0
        )
    }

}
