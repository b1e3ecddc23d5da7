/*
 * Pairs an event type with its URL; offsetPercent defaults to null.
 */
package cz.garrolix.android.vast.model

data class VastEvent(
    val type: VastEventType,
    val url: String,
    val offsetPercent: Double? = null
)
