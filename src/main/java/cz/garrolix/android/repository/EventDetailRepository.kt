package cz.garrolix.android.repository

/**
 * Error text used when an event lookup fails.
 */
private const val ERROR_RESPONSE_BAD_EVENT = "bad event"
