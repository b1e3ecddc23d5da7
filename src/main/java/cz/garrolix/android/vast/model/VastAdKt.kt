@file:JvmName("VastAdKt")

package cz.garrolix.android.vast.model

import cz.garrolix.android.vast.xml.wrappers.ClientVastModelWrapper

import org.joda.time.DateTime
import org.joda.time.Duration

import timber.log.Timber

/**
 * Preroll ads are recognised by this id alone.
 */
private const val PREROLL_AD_ID = "preroll"

/**
 * Constructs mock of VastAd element for the preroll wrapper.
 */
fun createVastAdPreRollMock(preRollWrapper: ClientVastModelWrapper): VastAd =
    VastAd(
        id = PREROLL_AD_ID,
        title = null,
        startTime = getPreRollStartTime(),
        endTime = DateTime(Long.MAX_VALUE),
        skipOffset = null,
        events = emptyList(),
        icons = emptyList(),
        videoClicks = null,
        seekOver = null,
        ignoreMode = parseIgnoreMode(preRollWrapper.ignoreMode),
        vastMode = VastMode.PRIMA,
        vastAdTagUri = preRollWrapper.vastAdTagURI,
        eventsWrapper = preRollWrapper.eventsWrapper,
        wrapperSkipOffset = preRollWrapper.skipOffset,
        transitionWrapper = null,
        contextWrapper = preRollWrapper.contextWrapper
    )

/**
 * Helper for checking whether the ad is preroll
 */
fun VastAd.isPreRoll():Boolean =
    id == PREROLL_AD_ID

/**
 * Preroll wrapper start is always on zero position.
 */
fun getPreRollStartTime(): DateTime = DateTime(0)

/**
 * Key of the preroll in an ad map ordered by start time.
 */
@get:JvmName("preRollStartTimeValue")
val preRollStartTime: DateTime get() = getPreRollStartTime()

/**
 * Prints collection of AD's to debug logs in chunks of five.
 */
fun Collection<VastAd>?.logAdList() {
    // Logs a null collection as such instead of failing.
    this?.also { Timber.d("AD collection size: ${it.size}") } ?: Timber.d("AD collection: null")
    this?.chunked(5)?.forEachIndexed { i, it ->
        it.joinToString(prefix = "AD list chunk #$i: ") { it.toSimpleString() }.also { Timber.d(it) }
    }
}

// Prefers skipTo, then playTo, then the end of the ad.
fun VastAd?.getAdSkipTimeMs(): Long? =

    this?.seekOver?.skipTo?.millis

        ?: this?.seekOver?.playTo?.millis

        ?: this?.endTime?.millis

/**
 * Matching is exact and case sensitive.
 */
private fun parseIgnoreMode(ignoreMode: String?): IgnoreMode? = when {
    ignoreMode == "live" -> IgnoreMode.LIVE
    ignoreMode == "non-live" -> IgnoreMode.NON_LIVE
    else -> null
}
