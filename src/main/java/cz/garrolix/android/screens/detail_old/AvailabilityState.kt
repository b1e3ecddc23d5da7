/*
 * Models four availability cases for content, of which only AvailableIn carries data: a time kept
 * as a plain string.
 */
package cz.garrolix.android.screens.detail_old

sealed class AvailabilityState {
    object Available : AvailabilityState()
    data class AvailableIn(val time: String) : AvailabilityState()
    object Purchasable : AvailabilityState()
    object Unavailable : AvailabilityState()
}
