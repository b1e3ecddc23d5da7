/*
 * Pairs an IntRange with a vertical DirectionY; data-class equality compares both fields.
 */
package cz.garrolix.android.repository.epg2.data

data class RequestDirectionY (
    var range: IntRange,
    var directionY: DirectionY
)
