/*
 * Describes one HLS ad break; its duration is derived from start and end times.
 */
package cz.garrolix.android.vast.exoplayer

import org.joda.time.DateTime
import org.joda.time.Duration

data class HlsAdData(
    val entryId: String,
    val startTime: DateTime,
    val endTime: DateTime,
    val adId: String
) {

    val duration = Duration(startTime, endTime)
}
