package cz.garrolix.android.vast.eventhandler

import javax.inject.Inject

/**
 * Empty implementation of VAST event handler
 */
class VastEventHandlerFakeImpl @Inject constructor() : VastEventHandler {

    /**
     * Drops every URL, so no tracking or click request ever leaves the device.
     */
    override suspend fun sendEvent(url: String) {
        // do nothing
    }
}
