/*
 * Callbacks through which the ad manager reports loaded ad schedules, loaded client ads, ad start
 * and stop, and skip-countdown changes.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd

interface AdPlaybackListener {
    fun onAdClientsLoaded(mainAd: VastAd, isEmpty: Boolean)
    fun onAdDataLoaded(eventId: String?, ads: List<VastAd>)
    fun onAdPlaybackStarted(mainAd: VastAd, clientAd: VastClientAd?)
    fun onAdPlaybackStopped()
    fun onAdRemainingSkipTimeChanged(timeS: Double?, clientAd: VastClientAd?)
}
