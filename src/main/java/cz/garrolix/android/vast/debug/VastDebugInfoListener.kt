/*
 * Turns ad playback callbacks into a multi-line debug text and passes it to the subclass through
 * onDebugInfoChanged after each change. onAdDataLoaded replaces the sorted set of ads for the
 * stream. Playback start and stop track the current ad and the last played ad, and skip-time
 * updates are shown while an ad plays. The neighbouring ads are read from the sorted set around
 * the last played ad.
 */
package cz.garrolix.android.vast.debug

import cz.garrolix.android.vast.AdPlaybackListener
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd

/**
 * AdPlaybackListener which composes user-friendly debug info text when information about
 * playing ad and/or stream with ads changes.
 * It keeps set of all ads loaded for the current stream and uses function [onDebugInfoChanged]
 * to share its content.
 */
abstract class VastDebugInfoListener: AdPlaybackListener {

    private var currentAd: VastAd? = null
    private var lastKnownAd: VastAd? = null
    private var remainingSkipTime: Double? = null
    /**
     * Ordered by VastAd's own comparison, which also decides what counts as a duplicate; higher()
     * and lower() depend on this order.
     */
    private val loadedAds = sortedSetOf<VastAd>()

    override fun onAdDataLoaded(eventId: String?, ads: List<VastAd>) {
        lastKnownAd = null
        loadedAds.clear()
        loadedAds.addAll(ads)
        sendDebugInfo()
    }

    override fun onAdPlaybackStarted(mainAd: VastAd, clientAd: VastClientAd?) {
        currentAd = mainAd
        lastKnownAd = mainAd
        sendDebugInfo()
    }

    /**
     * lastKnownAd is kept so the previous and next lists stay anchored to the ad that just ended.
     */
    override fun onAdPlaybackStopped() {
        currentAd = null
        remainingSkipTime = null
        sendDebugInfo()
    }

    override fun onAdRemainingSkipTimeChanged(timeS: Double?, clientAd: VastClientAd?) {
        remainingSkipTime = timeS
        sendDebugInfo()
    }

    override fun onAdClientsLoaded(mainAd: VastAd, isEmpty: Boolean) {}

    private fun getThreeNearbyAds(higher: Boolean): List<VastAd> {
        var ad: VastAd? = lastKnownAd
        val ads = mutableListOf<VastAd>()
        var i = 0
        // Step 0 is the anchor ad itself and is skipped, so at most three neighbours are
        // collected; for example, ads A<B<C<D<E anchored at B give [C, D, E] upward and [A]
        // downward. With no anchor the list is empty.
        while (ad != null && i <= 3) {
            if (i > 0) ads.add(ad)
            ad = if (higher) loadedAds.higher(ad) else loadedAds.lower(ad)
            i += 1
        }
        return ads
    }

    private fun composeDebugInfo(): String {
        return buildString {
            append("Number of ads in the stream: ")
            // With no ads, only the count 0 is written, and no line break follows it.
            if (loadedAds.isEmpty()) {
                append("0")
            } else {
                append(loadedAds.size)
                appendLine()
                append("Current Ad: ")
                append(currentAd?.let { ">>>> ${it.printTimeMs()} <<<<" } ?: "none")
                appendLine()
                append("Remaining time to skip: ")
                append(
                    if (currentAd != null) {
                        remainingSkipTime?.let { "$it seconds" } ?: "can't be skipped"
                    } else {
                        "no ad playing"
                    }
                )
                appendLine()
                append("Previous 3 ads: ${getThreeNearbyAds(false).joinToString(", ") { it.printTime() }}")
                appendLine()
                append("Next 3 ads: ${getThreeNearbyAds(true).joinToString(", ") { it.printTime() }}")
                appendLine()
            }
        }
    }

    private fun sendDebugInfo() {
        onDebugInfoChanged(composeDebugInfo())
    }

    /**
     * Implementation of this function should do something with the
     * already composed debug info, e.g. show it to the user.
     */
    abstract fun onDebugInfoChanged(info: String)

    /**
     * Unlike the callbacks, clearing does not send updated debug info to onDebugInfoChanged.
     */
    internal fun clear() {
        loadedAds.clear()
        lastKnownAd = null
        currentAd = null
        remainingSkipTime = null
    }
}
