/*
 * Sends a VAST event by passing its URL to VastNetworkManager.sendEventRequest, suspending until
 * that call returns.
 */
package cz.garrolix.android.vast.eventhandler

import cz.garrolix.android.vast.network.VastNetworkManager
import javax.inject.Inject

/**
 * Default implementation of VAST event handler
 */
class VastEventHandlerImpl @Inject constructor(
    private val vastNetworkManager: VastNetworkManager
) : VastEventHandler {

    override suspend fun sendEvent(url: String) {
        vastNetworkManager.sendEventRequest(url)
    }
}
