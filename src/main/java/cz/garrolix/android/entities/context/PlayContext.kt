/*
 * Describes how playback was started with three flags; BROADCAST_EVENT is the only constant with
 * usesQueue false, and isSeries is true exactly for the EPISODE constants.
 */
package cz.garrolix.android.entities.context

enum class PlayContext(
    val isPvr: Boolean,
    val isSeries: Boolean,
    val usesQueue: Boolean
) {
    BROADCAST_EVENT(isPvr = false, isSeries = false, usesQueue = false),
    BROADCAST_EPISODE(isPvr = false, isSeries = true, usesQueue = true),
    PVR_EVENT(isPvr = true, isSeries = false, usesQueue = true),
    PVR_EPISODE(isPvr = true, isSeries = true, usesQueue = true),
    VOD_EVENT(isPvr = false, isSeries = false, usesQueue = true),
    VOD_EPISODE(isPvr = false, isSeries = true, usesQueue = true),
}
