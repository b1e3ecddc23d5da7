/*
 * Turns a generic Content item into a Playable, choosing live, VOD, PVR or timeshift handling from
 * its view, live flag and type, and hands construction to the injected PlayableFactory. The
 * private builders first assemble intermediate entities (IpChannel, IpProgram, Record,
 * VodEntryFull) from the content's fields. Where data is missing they fall back to Dummy.DATETIME,
 * zero durations or empty strings. Identifiers are cut from colon-separated content IDs by
 * getLegacyId and getLegacyEventId. The VOD, PVR and timeshift builders copy the content's stream
 * position as the start position, defaulting to 0.
 */
package cz.garrolix.android.repository.content

import cz.garrolix.android.entities.adapter.moshi.Dummy
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.IpChannel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.StreamType
import cz.garrolix.android.entities.pvr.RecordInfo
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.entities.vod.VodEvent

import dagger.Reusable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The mapper keeps no state of its own beyond the factory, so the Reusable scope may give the same
 * instance to several callers.
 */
@Reusable
class LegacyPlayableContentMapper @Inject constructor(
    private val playableFactory: PlayableFactory
) {

    // region Mappers
    /**
     * Creates a Playable object from the content.
     *
     * Content factory IDs (id() method): Those are strings representing:
     * - Type and channel, eg. "channelId:chID"
     * - Type and ID, eg. "vodEntry:vodID", or "channelEvent:epgID"
     * - Type, channel and ID, eg. "channelEvent:chID:epgID"
     * - Type, channel and ID, eg. "pvrRecording:pvrID:epgID"
     * - Type and ID, eg. pvrSeason:pvrID
     */
    internal fun createPlayableLegacy(content: Content, shortTitle: Boolean = false): Playable? =
        when {
            // Order matters: a series view returns null even for live or vodEntry content, and the
            // live check wins over the type checks. Anything unmatched, including a null type,
            // falls through to timeshift.
            content.view == ContentViewEnum.SERIES -> null
            content.isLiveChannel -> createLegacyLivePlayable(content)
            content.type == "vodEntry" -> createLegacyVodPlayable(content, shortTitle)
            content.type == "pvrRecording" -> createPvrPlayable(content, shortTitle)
            else -> createLegacyTsPlayable(content, shortTitle)
        }

    /**
     * Built from the channel alone, and unlike the other builders it sets no start position.
     */
    internal fun createLegacyLivePlayable(item: Content): Playable =
        playableFactory.createLivePlayable(item.getIpChannel())

    /**
     * The full entry wraps exactly one VodEvent, which carries only the show duration.
     */
    private fun createLegacyVodPlayable(item: Content, shortTitle: Boolean = false): Playable =
        playableFactory.createVodPlayable(
            vodEntryFull = VodEntryFull(
                item.createVodEntryFromContent(shortTitle),
                events = listOf(item.createVodEventFromContent())
            )
        ).apply {
            this.startPositionMs = item.streamPositionMs ?: 0
        }

    /**
     * The record id comes from the second ID segment, so "pvrRecording:42:epg7" gives 42, and a
     * non-numeric or missing segment gives 0. Start time prefers the stream's timeFrom, then the
     * recording start. Both are seconds turned into milliseconds, so 1000 becomes 1,000,000 ms.
     */
    private fun createPvrPlayable(item: Content, shortTitle: Boolean = false) = playableFactory.createPvrPlayable(
        channel = item.getIpChannel(),
        record = Record(
            // IpProgram + RecordInfo + Channel == Record entity
            program = item.getIpProgram(shortTitle),
            // TODO fill more data?
            recordInfo = RecordInfo(
                id = getLegacyId(item.id)?.toLongOrNull() ?: 0,
                title = if (shortTitle) item.showMeta?.shortTitle ?: item.title else item.title,
                startTime = item.stream?.timeFrom?.toLong()?.let { DateTime(TimeUnit.SECONDS.toMillis(it)) }
                    ?: item.recordingMeta?.start?.toLong()?.let { DateTime(TimeUnit.SECONDS.toMillis(it)) }
                    ?: Dummy.DATETIME,
                duration = item.streamDurationMs?.let { Duration(it) } ?: Duration.ZERO,
                created = DateTime.now(),
                enabled = true,
                expires = item.availability?.accessTo?.toLong()?.let { DateTime(TimeUnit.SECONDS.toMillis(it)) } ?: Dummy.DATETIME,
                false,
                null,
                hasDrm = false,
            )
        )
    ).apply {
        this.startPositionMs = item.streamPositionMs ?: 0
    }

    private fun createLegacyTsPlayable(item: Content, shortTitle: Boolean = false) =
        playableFactory.createTsPlayable(
            channel = item.getIpChannel(),
            program = item.getIpProgram(shortTitle)
        ).apply {
            this.startPositionMs = item.streamPositionMs ?: 0
        }

    /**
     * Title priority is epgTitle, then the short title when requested and present, then title. The
     * channel id prefers the recording's channel id over the content id, and is empty when no
     * second segment exists.
     */
    private fun Content.getIpProgram(shortTitle: Boolean): IpProgram =
        IpProgram(
            eventId = getLegacyEventId(this),
            channelId = getLegacyId(this.recordingMeta?.channel?.id ?: this.id).orEmpty(),
            title = this.epgTitle ?: (this.showMeta.takeIf { shortTitle }?.shortTitle ?: this.title),
            startTime = this.streamStartDateTimeMs ?: Dummy.DATETIME,
            endTime = this.streamEndDateTimeMs ?: Dummy.DATETIME,
            availableTo = this.availability?.accessTo?.toLong()?.let { DateTime(TimeUnit.SECONDS.toMillis(it)) } ?: Dummy.DATETIME,
            duration = Duration(this.streamDurationMs ?: 0),
            availability = Program.Availability.TS,
            description = this.description,
            backdrop = this.backdrop?.url,
            poster = this.poster?.url,
            year = this.showMeta?.year,
            score = this.rating,
            genres = this.ipGenres,
            positionMs = this.streamPositionMs,
            contentView = this.view,
            episodeNumber = this.showMeta?.episodeNo,
            seasonNumber = this.showMeta?.seasonNo,
            season = this.showMeta?.seasonId
        )

    //endregion Mappers

    //region Utility methods

    internal fun getLegacyId(contentId: String?): String? {
        // Returns the second colon segment: "channelEvent:ch1:ep9" gives "ch1". An ID without a
        // colon, or a null ID, gives null.
        return contentId?.split(":")
            ?.getOrNull(1)
    }

    internal fun getLegacyEventId(item: Content): String {
        // A null id becomes an empty list, so the when falls to else and returns "".
        val componentIds = item.id?.split(":") ?: emptyList()
        // For example "channelEvent:ch1:ep9" gives "ch1:ep9", "channelEvent:ch1" gives "ch1:", and
        // "pvrSeason:5" gives "5".
        return when (componentIds.firstOrNull()) {
            "channelEvent" -> "${componentIds.getOrNull(1) ?: ""}:${componentIds.getOrNull(2) ?: ""}"
            "pvrRecording" -> {
                // Recordings take their event id from the embedded event rather than the content's
                // own id. A missing event yields ":".
                val epgComponentIds = (item.recordingMeta?.obsolete_event?.id ?: "").split(":")
                "${epgComponentIds.getOrNull(1) ?: ""}:${epgComponentIds.getOrNull(2) ?: ""}"
            }
            "pvrSeason" -> componentIds.getOrNull(1) ?: ""
            else -> ""
        }
    }

    /**
     * The nested channel object, falling back to the content itself, supplies type and logo. The
     * logo falls back again to the content poster. The id is taken from the channel, then the
     * recording's channel, then the content.
     */
    private fun Content.getIpChannel(): IpChannel =
        (channel ?: this).let { channel ->
            IpChannel(
                id = (this.channel?.id ?: recordingMeta?.channel?.id ?: id).let { getLegacyId(it) }.orEmpty(),
                title = channelTitle,
                type = channel.mapTypeToChannelType(),
                streamType = StreamType.HLS,
                logoUrl = channel.poster?.url ?: poster?.url,
                locked = availability?.mapToChannelLockedEnum(),
                // TODO fill extra fields?
                group = if (isErotic) IpChannel.EROTIC else null,
            )
        }

    /**
     * A non-numeric or missing id maps to -1. The entry counts as accessible only when no access
     * problem is reported.
     */
    private fun Content.createVodEntryFromContent(shortTitle: Boolean = false): VodEntry =
        VodEntry(
            id = getLegacyId(this.id)?.toLongOrNull() ?: -1,
            name = if (shortTitle) showMeta?.shortTitle ?: title else title,
            isAccessible = availability?.accessProblem == null,
            year = showMeta?.year?.toIntOrNull(),
            scoreContent = showMeta?.ratingStars,
            poster = poster?.url,
            backdrop = backdrop?.url,
            description = description,
            genres = ipGenres
        )

    /**
     * The duration stays null when showMeta or its duration is absent.
     */
    private fun Content.createVodEventFromContent() =
        VodEvent(
            duration = showMeta?.duration?.toInt()
        )

    //endregion Utility methods
}
