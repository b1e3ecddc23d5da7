/*
 * Four states that describe whether a recording can be played.
 */
package cz.garrolix.android.entities.playable

enum class PvrPlayabilityType {
    PLAYABLE,
    NOT_STARTED_YET,
    EXPIRED,
    NOT_ENABLED
}
