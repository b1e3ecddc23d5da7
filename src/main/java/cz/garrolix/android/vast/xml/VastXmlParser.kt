/*
 * Turns VAST XML into ad models used for playback. parseRawString reads text into an XmlVast
 * through a lenient TikXml instance. parse builds one VastAd per usable InLine ad, joins the
 * wrapper model with the same inLineAdId and puts the preroll mock first. For each main ad,
 * createClientAds converts the InLine ads fetched for it into playable VastClientAd items, and
 * createTransitionJingle wraps its transition. The helpers share VAST time parsing, media file
 * choice by the injected streamQuality and event extraction, and keep no state between calls.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXml
import cz.garrolix.android.common.time.DateTimeParser
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.entities.playable.VastClientAdType
import cz.garrolix.android.vast.DAI_INDICATION_EXTENSION
import cz.garrolix.android.vast.TransitionJingle
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastEventType
import cz.garrolix.android.vast.model.VastIcon
import cz.garrolix.android.vast.model.VastMode
import cz.garrolix.android.vast.model.VastSeekOver
import cz.garrolix.android.vast.model.VastVideoClicks
import cz.garrolix.android.vast.model.XmlAdWithMetaData
import cz.garrolix.android.vast.model.createVastAdPreRollMock
import cz.garrolix.android.vast.model.isPreRoll
import cz.garrolix.android.vast.provider.VastProviderImpl
import cz.garrolix.android.vast.xml.wrappers.ClientVastModelWrapper
import javax.inject.Inject
import javax.inject.Named
import okio.Buffer
import org.joda.time.DateTime
import org.joda.time.Duration
import timber.log.Timber

/**
 * Debug logging in parse runs only while this is true.
 */
private val LOGS = false

/**
 * Reads VAST documents into [XmlVast] and turns their ads into [VastAd] and [VastClientAd] models.
 */
class VastXmlParser @Inject constructor(
    private val moshiParser: MoshiParser,
    private val dateTimeParser: DateTimeParser,
    @Named("streamQuality") private val streamQuality: Int
) {

    /**
     * Unread attributes, elements and text are skipped instead of raising IOException, so unmapped
     * VAST content does not fail the whole document.
     */
    private val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    /**
     * Any exception while reading, such as malformed XML, is logged and becomes null.
     */
    fun parseRawString(xmlContent: String): XmlVast? = try {
        tikXml.read(Buffer().writeUtf8(xmlContent), XmlVast::class.java)
    } catch (e: Exception) {
        Timber.w(e, "#VAST: unreadable VAST document")
        null
    }

    /**
     * Any exception thrown while parsing the JSON is swallowed and gives null.
     */
    fun parseDescription(description: String): VastDescription? =
        runCatching { moshiParser.parse(description, VastDescription::class.java) }.getOrNull()

    /**
     * Main ads of the document: each InLine ad that has a date range, joined with the wrapper
     * model of its id, plus the preroll mock when a preroll wrapper is given.
     */
    internal fun parse(xmlVast: XmlVast?, wrappers: List<ClientVastModelWrapper>?): List<VastAd> {
        // Wrapper-only ads have no inLine and are dropped. An ad without an id is dropped too,
        // because the labelled return inside the inline runCatching leaves the mapNotNull lambda
        // with null. An exception from one ad is logged and loses only that ad. The first wrapper
        // whose inLineAdId equals the ad id is used.
        val ads = xmlVast?.ads.orEmpty().mapNotNull { ad ->
            val inLine = ad.inLine ?: return@mapNotNull null
            runCatching { parseMainAd(ad.id ?: return@mapNotNull null, inLine, wrappers?.firstOrNull { it.inLineAdId == ad.id }) }
                .onFailure { Timber.w(it, "#VAST: ad ${ad.id} skipped") }
                .getOrNull()
        }
        // The preroll comes from the wrappers alone, whether or not the document holds an ad with
        // the preroll id.
        val preRoll = wrappers?.firstOrNull { it.inLineAdId == VastProviderImpl.VAST_PREROLL_ID }?.let { createVastAdPreRollMock(it) }
        if (LOGS) Timber.d("#VAST: parsed ${ads.size} ads, preroll: ${preRoll != null}")
        // The preroll always leads; the main ads follow in VastAd's own ordering, not document
        // order.
        return listOfNotNull(preRoll) + ads.sorted()
    }

    private fun parseMainAd(id: String, inLine: XmlInLine, wrapper: ClientVastModelWrapper?): VastAd? {
        val extensions = inLine.extensions?.extensions.orEmpty()
        // Without a date range, or with an unparseable start, the ad becomes null and parse leaves
        // it out silently.
        val dateRange = extensions.firstNotNullOfOrNull { it.dateRange } ?: return null
        val startTime = dateTimeParser.parse(dateRange.start) ?: return null
        val linear = firstLinear(inLine.creatives)
        // The end falls back in order: the explicit end, then start plus the range duration, then
        // start plus the linear duration. Example: start T with no end and duration 00:00:30 gives
        // T plus 30 s, so durationMs is 30000. With none of the three the ad is dropped.
        val endTime = dateTimeParser.parse(dateRange.end)
            ?: (dateRange.duration ?: linear?.duration)?.let { parseDuration(it) }?.let { startTime.plus(it) }
            ?: return null
        // Lets parseEvents turn time-based progress offsets into percentages of this ad.
        val durationMs = endTime.millis - startTime.millis
        val seekOver = extensions.firstNotNullOfOrNull { it.seekOver }
        // Wrapper-derived fields are null, and eventsWrapper is empty, when no wrapper matched.
        // The mode is DAI as soon as any extension has the DAI indication type.
        return VastAd(
            id = id,
            title = inLine.adTitle,
            startTime = startTime,
            endTime = endTime,
            skipOffset = linear?.skipOffset?.let { parseDuration(it) },
            events = parseEvents(inLine.impressions, inLine.creatives, durationMs),
            icons = parseIcons(linear?.icons, startTime),
            videoClicks = linear?.videoClicks?.let { clicks ->
                VastVideoClicks(clicks.clickThrough, clicks.clickTrackings.orEmpty().mapNotNull { it.url })
            },
            seekOver = seekOver?.let {
                // Missing allowed or autoSkip flags count as false.
                VastSeekOver(it.allowed == true, dateTimeParser.parse(it.expires), dateTimeParser.parse(it.skipTo),
                    it.autoSkip == true, dateTimeParser.parse(it.playTo))
            },
            ignoreMode = null,
            vastMode = if (extensions.any { it.type == DAI_INDICATION_EXTENSION }) VastMode.DAI else VastMode.PRIMA,
            vastAdTagUri = wrapper?.vastAdTagURI,
            eventsWrapper = wrapper?.eventsWrapper.orEmpty(),
            wrapperSkipOffset = wrapper?.skipOffset,
            transitionWrapper = wrapper?.transitionWrapper,
            contextWrapper = wrapper?.contextWrapper
        )
    }

    /**
     * Client ads of a main ad, in the order of the fetched InLine ads; events of the wrappers
     * that led to each ad are added to its own.
     */
    internal fun createClientAds(mainAd: VastAd, wrapperAdModels: List<XmlAdWithMetaData>): List<VastClientAd> =
        wrapperAdModels.mapNotNull { model ->
            val inLine = model.ad.inLine ?: return@mapNotNull null
            // A fetched ad is skipped without logging when it lacks a linear creative, a media
            // file with a URL, or a parseable duration.
            val linear = firstLinear(inLine.creatives) ?: return@mapNotNull null
            val mediaUrl = selectMediaFileByQuality(linear.mediaFiles?.mediaFiles)?.url ?: return@mapNotNull null
            val durationMs = linear.duration?.let { parseDuration(it) }?.millis ?: return@mapNotNull null
            val skipControl = inLine.extensions?.extensions.orEmpty().firstNotNullOfOrNull { it.skipControl }
            // The ad's own skip offset wins over the wrapper's, and skippable is true exactly when
            // either exists. Example: 00:00:05 gives skippableAfterMs 5000.
            val skippableAfterMs = (linear.skipOffset?.let { parseDuration(it) } ?: mainAd.wrapperSkipOffset)?.millis
            // Every client ad starts at the main ad's start time and falls back to its media URL
            // as id. Its type follows whether the main ad is the preroll.
            VastClientAd(
                id = model.ad.id ?: mediaUrl,
                title = inLine.adTitle.orEmpty(),
                startTime = mainAd.startTime,
                mediaUrl = mediaUrl,
                durationMs = durationMs,
                skippable = skippableAfterMs != null,
                skippableAfterMs = skippableAfterMs,
                skipAllAfterSkipButton = skipControl?.skipAll == true,
                clickUrl = linear.videoClicks?.clickThrough,
                events = parseEvents(inLine.impressions, inLine.creatives, durationMs) + model.trackingEvents,
                type = if (mainAd.isPreRoll()) VastClientAdType.PREROLL else VastClientAdType.MIDROLL,
                akaCode = model.description?.akaCode,
                adCategory = model.description?.adCategory
            )
        }

    /**
     * With no transition wrapper the result is Empty. Otherwise the jingle is a non-skippable ad
     * with no events, sharing the main ad's start time and taking URL and duration from the
     * transition.
     */
    fun createTransitionJingle(mainAd: VastAd): TransitionJingle {
        val transition = mainAd.transitionWrapper ?: return TransitionJingle.Empty
        return TransitionJingle.Ready(
            VastClientAd(
                id = "${mainAd.id}-transition",
                title = "",
                startTime = mainAd.startTime,
                mediaUrl = transition.url,
                durationMs = transition.duration,
                skippable = false,
                skippableAfterMs = null,
                skipAllAfterSkipButton = false,
                clickUrl = null,
                events = emptyList(),
                type = VastClientAdType.JINGLE,
                akaCode = null,
                adCategory = null
            )
        )
    }

    /**
     * Impressions and tracking events of a wrapper ad.
     */
    fun parseWrapperEvents(ad: XmlAd): List<VastEvent> {
        // With no ad duration, progress offsets given as times resolve to null percentages, while
        // percentage offsets still parse.
        val wrapper = ad.wrapper ?: return emptyList()
        return parseEvents(wrapper.impressions, wrapper.creatives, null)
    }

    /**
     * Parses VAST time "HH:MM:SS" or "HH:MM:SS.mmm"; null when the text has another form.
     */
    fun parseDuration(text: String): Duration? {
        // Example: 01:02:03.5 gives (3600 + 120) × 1000 + 3500 = 3723500 ms; 02:03 has two parts
        // and gives null.
        val parts = text.trim().split(":")
        if (parts.size != 3) return null
        val hours = parts[0].toLongOrNull() ?: return null
        val minutes = parts[1].toLongOrNull() ?: return null
        val seconds = parts[2].toDoubleOrNull() ?: return null
        return Duration.millis((hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000))
    }

    /**
     * Below the basic quality threshold the file of the lowest bitrate is chosen, else the
     * highest; files without a URL are left out.
     */
    fun selectMediaFileByQuality(mediaFiles: List<XmlMediaFile>?): XmlMediaFile? {
        // A missing bitrate counts as 0, so such a file wins below the threshold and loses to any
        // positive bitrate above it. Ties keep the earliest file. Example with bitrates 500 and
        // 2000: below the threshold 500 is picked, at or above it 2000.
        val candidates = mediaFiles.orEmpty().filter { !it.url.isNullOrBlank() }
        return if (streamQuality < VastProviderImpl.BASIC_QUALITY_THRESHOLD) {
            candidates.minByOrNull { it.bitrate ?: 0 }
        } else {
            candidates.maxByOrNull { it.bitrate ?: 0 }
        }
    }

    /**
     * Returns the file only when its URL is not blank, else null.
     */
    fun selectMediaFileByQuality(mediaFile: XmlMediaFile?): XmlMediaFile? = selectMediaFileByQuality(listOfNotNull(mediaFile))

    /**
     * Only the first creative carrying a Linear element supplies duration, skip offset, icons and
     * media.
     */
    private fun firstLinear(creatives: XmlCreatives?): XmlLinear? =
        creatives?.creatives.orEmpty().firstNotNullOfOrNull { it.linear }

    private fun parseEvents(impressions: List<XmlImpression>?, creatives: XmlCreatives?, durationMs: Long?): List<VastEvent> {
        // Impressions come first, then the tracking events of every creative in document order;
        // entries without a URL are dropped.
        val impressionEvents = impressions.orEmpty().mapNotNull { it.url }.map { VastEvent(VastEventType.IMPRESSION, it) }
        val trackingEvents = creatives?.creatives.orEmpty()
            .flatMap { it.linear?.trackingEvents?.trackings.orEmpty() }
            .mapNotNull { tracking ->
                val type = VastEventType.fromXmlName(tracking.event) ?: return@mapNotNull null
                val url = tracking.eventUrl?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val offsetPercent = if (type == VastEventType.PROGRESS) parseOffsetPercent(tracking.offset, durationMs) else null
                VastEvent(type, url, offsetPercent)
            }
        return impressionEvents + trackingEvents
    }

    /**
     * Offset of a progress event as a percentage of the ad: "25%" or a VAST time.
     */
    private fun parseOffsetPercent(offset: String?, durationMs: Long?): Double? {
        offset ?: return null
        // Example: 25% gives 25.0, and 00:00:15 in a 60000 ms ad gives 15000 × 100 / 60000 = 25.0.
        // Without a positive duration, a time offset gives null.
        if (offset.endsWith("%")) return offset.dropLast(1).trim().toDoubleOrNull()
        val offsetMs = parseDuration(offset)?.millis ?: return null
        return durationMs?.takeIf { it > 0 }?.let { offsetMs * 100.0 / it }
    }

    private fun parseIcons(icons: XmlIcons?, adStartTime: DateTime): List<VastIcon> =
        icons?.icons.orEmpty().mapIndexedNotNull { index, icon ->
            val imageUrl = icon.staticResource?.resourceUrl ?: return@mapIndexedNotNull null
            // Icons without an image are dropped, yet id keeps the position in the original list,
            // so ids can skip numbers. A missing or unparseable offset starts the icon with the
            // ad.
            val startTime = adStartTime.plus(icon.offset?.let { parseDuration(it) } ?: Duration.ZERO)
            // Without a parseable duration the end is the largest DateTime instant, so the icon
            // has no practical end.
            val endTime = icon.duration?.let { parseDuration(it) }?.let { startTime.plus(it) } ?: DateTime(Long.MAX_VALUE)
            // Named sides map to edges and a missing value to left or top. Any other text becomes
            // a pixel offset, which is 0 when the text is not an integer.
            VastIcon(
                id = index,
                widthPx = icon.width ?: 0,
                heightPx = icon.height ?: 0,
                imageUrl = imageUrl,
                positionX = when (icon.xPosition) {
                    "right" -> VastIcon.PositionX.Right()
                    "left", null -> VastIcon.PositionX.Left()
                    else -> VastIcon.PositionX.Pixels(icon.xPosition.toIntOrNull() ?: 0)
                },
                positionY = when (icon.yPosition) {
                    "bottom" -> VastIcon.PositionY.Bottom()
                    "top", null -> VastIcon.PositionY.Top()
                    else -> VastIcon.PositionY.Pixels(icon.yPosition.toIntOrNull() ?: 0)
                },
                startTime = startTime,
                endTime = endTime,
                clickTrackings = icon.iconClicks?.clickTrackings.orEmpty().mapNotNull { it.url },
                clickUrl = icon.iconClicks?.clickThrough
            )
        }
}
