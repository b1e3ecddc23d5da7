/*
 * Pairs an EpgRange with a horizontal DirectionX; both fields stay mutable.
 */
package cz.garrolix.android.repository.epg2.data

import cz.garrolix.android.entities.epg.EpgRange

data class RequestDirectionX(
    var range: EpgRange,
    var directionX: DirectionX
)
