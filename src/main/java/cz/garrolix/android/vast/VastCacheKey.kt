/*
 * Cache key that identifies an event's ad data by event id and VAST URL.
 */
package cz.garrolix.android.vast

internal data class VastCacheKey(val eventId: String, val vastUrl: String)
