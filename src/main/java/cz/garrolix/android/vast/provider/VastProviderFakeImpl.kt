/*
 * Builds test ads locally from an event window given by the URL's from and to query parameters.
 * The window is cut into equal steps, one per character of the ad definition string. Blocks of
 * type 'A' are laid on those steps, and each block is split into equally long non-skippable ads
 * followed by skippable ads. Client ads are always empty, and the jingle is always
 * TransitionJingle.Empty.
 */
package cz.garrolix.android.vast.provider

import android.net.Uri
import cz.garrolix.android.common.extensions.isNotNullOrBlank
import cz.garrolix.android.vast.TransitionJingle
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastMode
import cz.garrolix.android.vast.model.VastSeekOver
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import org.joda.time.DateTime
import timber.log.Timber

class VastProviderFakeImpl @Inject constructor(
        blockUtil: BlockUtil,
        @Named("prefCustomAdDefinition")
        prefAdDefinition: String?,
        @Named("prefCustomAdDefinitionNonSkippableCount")
        prefCustomAdDefinitionNonSkippableCount: Int?,
        @Named("prefCustomAdDefinitionSkippableCount")
        prefCustomAdDefinitionSkippableCount: Int?
) : VastProvider {

    /**
     * A null or blank preference falls back to NO_ADS, so the definition length is at least one
     * for the step division below.
     */
    private val adDefinition = prefAdDefinition.takeIf { it.isNotNullOrBlank } ?: NO_ADS

    private val blocks = blockUtil.getBlocksFromPositionDefinition(adDefinition)
    private val nonSkippableAdCount = prefCustomAdDefinitionNonSkippableCount ?: DEFAULT_NON_SKIPPABLE_AD_COUNT_IN_BLOCK
    private val skippableAdCount = prefCustomAdDefinitionSkippableCount ?: DEFAULT_SKIPPABLE_AD_COUNT_IN_BLOCK

    override suspend fun getAds(baseXmlUrl: String) = getAds(getAdRequestParametersFromUrl(baseXmlUrl))

    override suspend fun getClientAds(mainAd: VastAd) = emptyList<VastClientAd>()

    override fun getTransitionJingle(mainAd: VastAd): TransitionJingle = TransitionJingle.Empty

    /**
     * Both parameters are Unix seconds and must be present: a missing one makes the !! throw, and
     * a non-numeric one makes toLong throw NumberFormatException.
     */
    private fun getAdRequestParametersFromUrl(urlWithRequestParameters: String): DateTimeBlock = Uri
            .parse(urlWithRequestParameters)
            .let { uri ->
                uri.getQueryParameter("from")!!.toLong() to uri.getQueryParameter("to")!!.toLong()
            }
            .let { (from, to) ->
                DateTimeBlock(DateTime(from * 1000), DateTime(to * 1000))
            }

    private fun getAds(dateTimeBlock: DateTimeBlock): List<VastAd> {
        val adBlocks = createAdBlocks(dateTimeBlock)
        Timber.d("adBlocks: $adBlocks")

        val adList = adBlocks.map { it.ads }.flatten()
        Timber.d("adList: $adList")

        return adList
    }

    private fun createAdBlocks(eventBlock: DateTimeBlock): List<FakeAdBlock> {
        val (eventStartTime, eventEndTime) = eventBlock
        // This is integer division. A 100000 ms event with a 10-character definition gives 10000
        // ms steps, and any remainder is dropped, so blocks can end slightly before the event end.
        val msPerAdDefinitionStep = (eventEndTime.millis - eventStartTime.millis) / adDefinition.length

        return blocks
                .filter { it.blockType == 'A' }
                .map { blockInfo ->
                    val blockStartMs = eventStartTime.millis + blockInfo.blockStart * msPerAdDefinitionStep
                    // A block at step 2 with length 4 then starts 20000 ms after the event start
                    // and lasts 40000 ms.
                    val blockLengthMs = blockInfo.blockLength * msPerAdDefinitionStep
                    val ads = createAds(blockStartMs, blockLengthMs, eventEndTime, nonSkippableAdCount, skippableAdCount)
                    FakeAdBlock(ads, blockStartMs, blockLengthMs)
                }
                .also { Timber.d("adBlocks: $it") }
    }

    private fun createAds(blockStartMs: Long, blockLengthMs: Long, eventEnd: DateTime, nonSkippableAdCount: Int, skippableAdCount: Int): List<VastAd> {
        // All ads in the block get the same length. With two of each, a 40000 ms block gives 10000
        // ms per ad, and the skippable part starts 20000 ms in. The two counts must not sum to
        // zero, or the division throws.
        val adLengthMs = blockLengthMs / (nonSkippableAdCount + skippableAdCount)
        val skippableStartsAtTimeMs = blockStartMs + adLengthMs*nonSkippableAdCount

        val nonSkippableAds = createAdsOfType(nonSkippableAdCount, adLengthMs, blockStartMs, DateTime(skippableStartsAtTimeMs), false)

        // A block end within one second of the event end is replaced by the exact event end, so
        // rounded step lengths do not leave the last ad short.
        val skippableStopsAtTime = DateTime(blockStartMs + blockLengthMs).let { blockEndTime ->
            if (abs(blockEndTime.millis - eventEnd.millis) < 1000) {
                eventEnd
            } else {
                blockEndTime
            }
        }
        val skippableAds = createAdsOfType(skippableAdCount, adLengthMs, skippableStartsAtTimeMs, skippableStopsAtTime, true)

        return nonSkippableAds + skippableAds
    }

    private fun createAdsOfType(adCount: Int, adLengthMs: Long, blockStartMs: Long, blockEnd: DateTime, isSkippable: Boolean): List<VastAd> {
        val skippabilityData =
                if (isSkippable) {
                    SkippabilityData(
                            skipTo = blockEnd,
                            playTo = null,
                            skippableInfo = "[SK]", // [SK] means skippable, everything else means non-skippable
                            skipOffset = OFFSET_NON_SKIPPABLE
                    )
                } else {
                    SkippabilityData(
                            skipTo = null,
                            playTo = blockEnd,
                            skippableInfo = "[NS]", // [SK] means skippable, everything else means non-skippable
                            skipOffset = OFFSET_SKIPPABLE
                    )
                }

        // Destructuring takes the first two components, skipTo and playTo, and exactly one of them
        // is non-null.
        val (skipTo, playTo) = skippabilityData
        val skippability = VastSeekOver(isSkippable, null, skipTo, false, playTo)

        // Each ad takes its slot by index, with its start and end truncated to whole seconds.
        return (0 until adCount).map { idx ->
            val adStartAtTimeMs = blockStartMs + idx* adLengthMs
            val adStartsAtTime = DateTime(adStartAtTimeMs).withMillisOfSecond(0)
            val adStopsAtTime = DateTime(adStartAtTimeMs + adLengthMs).withMillisOfSecond(0).let { adEndTime ->
                if (abs(blockEnd.millis - adEndTime.millis) < 1000) {
                    blockEnd
                } else {
                    adEndTime
                }
            }

            val adDescription = "$adStartsAtTime ${skippabilityData.skippableInfo}"

            // The start in milliseconds serves as the ad id. The description is the truncated
            // start time followed by the [SK] or [NS] marker.
            VastAd(
                "$adStartAtTimeMs",
                adDescription,
                adStartsAtTime,
                adStopsAtTime,
                skippabilityData.skipOffset,
                emptyList(),
                emptyList(),
                null,
                skippability,
                null,
                VastMode.PRIMA,
                null,
                emptyList(),
                null,
                null,
                null)
        }
    }
}
