/*
 * Jingle lifecycle before client ads: nothing loaded, currently playing, or loaded and ready.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.vast.model.VastClientAd

sealed class TransitionJingle {
    data object Empty: TransitionJingle()
    data object InProgress: TransitionJingle()
    data class Ready(val transitionJingle: VastClientAd): TransitionJingle()
}
