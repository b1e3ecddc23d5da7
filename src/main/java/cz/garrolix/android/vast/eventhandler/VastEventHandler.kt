package cz.garrolix.android.vast.eventhandler

/**
 * Interface for handling/sending VAST event
 */
interface VastEventHandler {

    /**
     * Event to be sent.
     * Used to send tracking event, icon events/click, ...
     */
    suspend fun sendEvent(url: String)
}
