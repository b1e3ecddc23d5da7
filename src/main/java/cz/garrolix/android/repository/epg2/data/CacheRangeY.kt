/*
 * Holds a channel range; construction throws when from exceeds to, equal values allowed.
 */
package cz.garrolix.android.repository.epg2.data

/**
 * The range of channels
 */
data class CacheRangeY(
    var from: Int,
    var to: Int
) {

    init {
        require(from <= to) { "Start range can't be after end range ($this)" }
    }
}
