/*
 * Contract for loading ads from a base XML URL, the client ads of a main ad, and that ad's
 * transition jingle.
 */
package cz.garrolix.android.vast.provider

import cz.garrolix.android.vast.TransitionJingle
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd

interface VastProvider {
    suspend fun getAds(baseXmlUrl: String): List<VastAd>
    suspend fun getClientAds(mainAd: VastAd): List<VastClientAd>
    fun getTransitionJingle(mainAd: VastAd): TransitionJingle
}
