/*
 * Turns a stream of played ad frame times into VAST playback callbacks on the listener it is built
 * with: rewind, icon show and hide, first second, progress offsets, quartiles, completion and
 * remaining skip time. onAdFramePlayed records each time and handles rewind and icon changes at
 * once. checkPercentViewed derives viewed time and percent from the recorded frames and fires each
 * milestone once. On each call, the listener decides which ad is measured: the client ad at
 * getCurrentClientAdIndex inside the current main ad, or else the main ad itself. The once-only
 * flags, sent progress events, last skip time and visible icons persist until clear() resets them.
 */
package cz.garrolix.android.vast.exoplayer.frames_manager

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastEventType
import cz.garrolix.android.vast.model.VastIcon
import kotlin.math.abs

internal class AdViewedFramesManager(private val adViewedFramesListener: AdViewedFramesListener): BaseViewedFramesManager() {

    /**
     * Once-only flags for the quartile and completion callbacks; clear() resets them.
     */
    private var firstQuartileEventSent = false
    private var midpointEventSent = false
    private var thirdQuartileEventSent = false
    private var completelyPlayedEventSent = false
    /**
     * Time of the previous played frame, or null before the first frame since the last clear().
     */
    private var lastFrame: Long? = null
    private var progressEventSentList: MutableList<VastEvent> = mutableListOf()
    /**
     * -1.0 marks that no skip time has been sent yet; getRemainingSkipTimeS maps it to null, and
     * sendRemainingSkipTime compares against it so that only changes are reported.
     */
    private var lastRemainingSkipTimeS: Double? = -1.0
    /**
     * Icons currently shown, kept in step with the onIconDisplayed and onIconHidden calls by
     * setIconVisible.
     */
    internal var visibleIcons = mutableListOf<VastIcon>()

    fun onAdFramePlayed(time: Long) {
        viewedFrames += time

        // detect if playback rewind has been called
        lastFrame?.let {
            if (it > time) {
                adViewedFramesListener.onRewind()
            }
        }

        // detect if Icon should be visible and call listener
        detectIconVisibilityChange(lastTime = lastFrame, newTime = time)

        // Stored after the icon check, so that the check sees the previous frame as lastTime.
        lastFrame = time
    }

    fun clear() {
        viewedFrames.clear()
        firstSecondTriggered = false
        firstQuartileEventSent = false
        midpointEventSent = false
        thirdQuartileEventSent = false
        completelyPlayedEventSent = false
        progressEventSentList.clear()
        lastRemainingSkipTimeS = -1.0
        lastFrame = null
        // Iterates a copy because setIconVisible removes from visibleIcons, which would otherwise
        // change during its own iteration; each visible icon gets an onIconHidden call.
        visibleIcons.toList().forEach {
            setIconVisible(vastIcon = it, isVisible = false)
        }
    }

    fun getRemainingSkipTimeS(): Double? {
        return when (lastRemainingSkipTimeS) {
            -1.0 -> null
            else -> lastRemainingSkipTimeS
        }
    }

    private fun setIconVisible(vastIcon: VastIcon, isVisible: Boolean) {
        // The membership checks mean that repeated calls with the same state fire no duplicate
        // displayed or hidden callback.
        if (isVisible && !visibleIcons.contains(vastIcon)) {
            visibleIcons += vastIcon
            adViewedFramesListener.onIconDisplayed(vastIcon)
        } else if (!isVisible && visibleIcons.contains(vastIcon)) {
            visibleIcons -= vastIcon
            adViewedFramesListener.onIconHidden(vastIcon)
        }
    }

    private fun detectIconVisibilityChange(lastTime: Long?, newTime: Long) {
        // if diff between last Time and newTime is Less or Equal 100ms than we will check
        // if last Time <= iconStartTime <= newTime and lastTime <= iconEndTime <= newTime
        // otherwise we will check if
        // newTime is in range from iconStartTime to iconEndTime
        if (lastTime  == null || abs(lastTime - newTime) > 100L) {
            adViewedFramesListener
                .getCurrentAd()
                ?.icons
                ?.forEach {
                    val iconVisible = it.startTime.millis <= newTime && it.endTime.millis >= newTime
                    setIconVisible(
                        vastIcon = it,
                        isVisible = iconVisible
                    )
                }
        } else {
            adViewedFramesListener
                .getCurrentAd()
                ?.icons
                ?.forEach {
                    if (lastTime <= it.startTime.millis && it.startTime.millis <= newTime) {
                        setIconVisible(
                            vastIcon = it,
                            isVisible = true
                        )
                    }
                    if (lastTime <= it.endTime.millis && it.endTime.millis <= newTime) {
                        setIconVisible(
                            vastIcon = it,
                            isVisible = false
                        )
                    }
                }
        }
    }

    override fun checkPercentViewed() {
        val totalViewedTimeMs = computeTotalViewedTimeMs()
        if (totalViewedTimeMs != null) {
            // Percent is 100 * viewed / duration, so 7500 ms viewed of 30000 ms gives 25.0.
            val percentViewed = computePercentViewed(totalViewedTimeMs)
            if (percentViewed != null) {
                sendRemainingSkipTime(computeRemainingSkipTimeMs(totalViewedTimeMs))
                if (totalViewedTimeMs >= 1000 && !firstSecondTriggered) {
                    adViewedFramesListener.onFirstSecondPlayed()
                    firstSecondTriggered = true
                }
                // Each progress event fires once its offsetPercent is reached, and it is then kept
                // in progressEventSentList so it is not sent again.
                getUnsentProgressEvents().forEach { event ->
                    event.offsetPercent?.let {
                        if (percentViewed >= it) {
                            adViewedFramesListener.onProgressDurationPlayed(event)
                            progressEventSentList += event
                        }
                    }
                }
                // The else-if chain fires at most one milestone per call, so a jump from 10% to
                // 80% sends first quartile now and midpoint and third quartile on later calls.
                // Completion at 99% is left out while a client ad is active.
                if (!firstQuartileEventSent && percentViewed >= 25) {
                    adViewedFramesListener.onFirstQuartilePlayed()
                    firstQuartileEventSent = true
                } else if (!midpointEventSent && percentViewed >= 50) {
                    adViewedFramesListener.onMidpointPlayed()
                    midpointEventSent = true
                } else if (!thirdQuartileEventSent && percentViewed >= 75) {
                    adViewedFramesListener.onThirdQuartilePlayed()
                    thirdQuartileEventSent = true
                } else if (!isClientAdActive() && !completelyPlayedEventSent && percentViewed >= 99) {
                    onCompletelyPlayedEvent()
                }
            }
        }
    }

    /**
     * Public entry point for completion, guarded by the same flag, so onCompletelyPlayed is sent
     * once until clear().
     */
    fun onCompletelyPlayedEvent() {
        if (!completelyPlayedEventSent) {
            adViewedFramesListener.onCompletelyPlayed()
            completelyPlayedEventSent = true
        }
    }

    /**
     * Uses the client ad duration when a client index is set and the current main ad's client list
     * has that index with a durationMs. Otherwise it uses the main ad's duration, or null when
     * there is no current ad.
     */
    private fun computeAdDurationMs(): Long? {
        return adViewedFramesListener.getCurrentClientAdIndex()
            ?.let {
                // client ad case
                val clientImpressions = getClientAdsFromCurrentMainAd()
                clientImpressions?.getOrNull(it)
            }
            ?.durationMs
            // no client ad found, main ad case:
            ?: adViewedFramesListener.getCurrentAd()?.duration?.millis
    }

    private fun computePercentViewed(totalViewedTimeMs: Long): Double? {
        return computeAdDurationMs()?.let {
            100 / (it.toDouble() / totalViewedTimeMs)
        }
    }

    /**
     * Sums the durations of the segments from computeContinuousSegments; the result is null when
     * no ad duration is known and 0 when the ad duration is 0.
     */
    override fun computeTotalViewedTimeMs(): Long? {
        return computeAdDurationMs()?.let { durationMs ->
                val computeContinuousSegments = computeContinuousSegments()
                val totalViewedTimeMs = computeContinuousSegments.map { it.durationMs }.sum()
                when {
                    durationMs == 0L -> 0L
                    totalViewedTimeMs == 0L -> 0L
                    else -> totalViewedTimeMs
                }
            }
    }

    /**
     * Relies on VastEvent equality to tell which events are already in progressEventSentList;
     * returns an empty list when there is no current ad.
     */
    private fun getUnsentProgressEvents(): List<VastEvent>  {
        return adViewedFramesListener
            .getCurrentAd()
            ?.events
            ?.filter {
                it.type == VastEventType.PROGRESS &&
                        it.offsetPercent != null &&
                        !progressEventSentList.contains(it)
            }
            ?: listOf()
    }

    /**
     * Takes the client ad's skip offset, falling back to the main ad's skipOffset, minus the
     * viewed time and clipped at 0, so 5000 - 6200 gives 0; null if neither offset is known.
     */
    private fun computeRemainingSkipTimeMs(totalViewedTimeMs: Long): Long? {
        return (adViewedFramesListener
            .getCurrentClientAdIndex()
            ?.let { index ->
                // client ad case
                getClientAdsFromCurrentMainAd()?.getOrNull(index)?.skippableAfterMs
            }
            ?: run {
                // main ad case
                adViewedFramesListener.getCurrentAd()?.skipOffset?.millis
            })?.let {
                // clip time to lowest value: 0
                maxOf(it - totalViewedTimeMs, 0)
            }
    }

    /**
     * Truncates to tenths: 4370 ms gives 4370/100 = 43, then 4.3 s. It calls onSkipTimeChanged
     * only when that differs from the last value sent, including a change to null.
     */
    private fun sendRemainingSkipTime(remainingSkipTimeMs: Long?) {
        // cut skip time down to tenths of a second
        val skipTimeS = remainingSkipTimeMs?.div(100)?.div(10.0)

        if (skipTimeS != lastRemainingSkipTimeS) {
            lastRemainingSkipTimeS = skipTimeS
            adViewedFramesListener.onSkipTimeChanged(skipTimeS)
        }
    }

    // get list of client ads from current main ad
    private fun getClientAdsFromCurrentMainAd(): List<VastClientAd>? = adViewedFramesListener
        .getCurrentAd()
        ?.let {
            // Client ads are looked up by the current main ad's id; the result is null when that
            // id has no entry.
            adViewedFramesListener.getClientAds()[it.id]
        }

    private fun isClientAdActive(): Boolean = adViewedFramesListener.getCurrentClientAdIndex() != null

    /**
     * Supplies the current ad data and receives every callback that this manager fires.
     */
    internal interface AdViewedFramesListener: BaseViewedFramesListener {

        fun getClientAds(): Map<String, List<VastClientAd>>
        fun getCurrentAd(): VastAd?
        fun getCurrentClientAdIndex(): Int?

        fun onFirstQuartilePlayed()
        fun onMidpointPlayed()
        fun onThirdQuartilePlayed()
        fun onCompletelyPlayed()
        fun onProgressDurationPlayed(progressEvent: VastEvent)
        fun onSkipTimeChanged(remainingSkipTimeS: Double?)
        fun onRewind()
        fun onIconDisplayed(vastIcon: VastIcon)
        fun onIconHidden(vastIcon: VastIcon)
    }
}
