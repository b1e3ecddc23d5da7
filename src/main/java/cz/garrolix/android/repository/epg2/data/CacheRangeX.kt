package cz.garrolix.android.repository.epg2.data

import cz.garrolix.android.common.extensions.isEqualOrBefore
import org.joda.time.DateTime

/**
 * Range in datetime
 *
 * @param start start of the range
 * @param end end of the range
 */
data class CacheRangeX (
    var start: DateTime,
    var end: DateTime
) {
    /**
     * Checked only at construction; the vars can later be set so that start is after end without
     * any error.
     */
    init {
        require(start.isEqualOrBefore(end)) { "Start range can't be after end range ($this)" }
    }
}
