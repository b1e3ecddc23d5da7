package cz.garrolix.android.vast.seekbar

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.provider.BlockUtil
import javax.inject.Inject
import javax.inject.Named
import org.joda.time.DateTime
import timber.log.Timber

class SeekBarSegmentConverter @Inject constructor(
    private val blockUtil: BlockUtil,
    @Named("prefHighlightNonSkippableAds") private val prefHighlightNonSkippableAds: Boolean
) {

    private fun DateTime.isEqualOrAfter(dateTime: DateTime) = isEqual(dateTime) || isAfter(dateTime)
    private fun DateTime.isEqualOrBefore(dateTime: DateTime) = isEqual(dateTime) || isBefore(dateTime)

    /** Converts entire list of ads into smaller list of segments tailored to a given time range - the time range is
     * used to set the entire range of the segment bar.
     *
     * @param seekbarStartTime the time of the first second
     * @param seekbarEndTime the time of the last second
     */
    fun convertAdsToSegments(
        seekbarStartTime: DateTime,
        seekbarEndTime: DateTime,
        ads: List<VastAd>
    ): List<SeekBarSegment> {
        Timber.d("#VAST #SEEKBAR Input ad range ${ads.joinToString(",") { it.printTime() } }")
        Timber.d("#VAST #SEEKBAR should be in timeRange $seekbarStartTime - $seekbarEndTime")

        val result = blockUtil.groupSortedAdListIntoBlocks(ads, bySkippability = prefHighlightNonSkippableAds)
            .filter {
                // Keeps blocks that touch the range at all, including one that ends exactly at the
                // start time or begins exactly at the end time.
                it.endTime.isEqualOrAfter(seekbarStartTime) && it.startTime.isEqualOrBefore(seekbarEndTime)
            }
            .map {
                // Offset in milliseconds from the seekbar start; a block that began before the
                // start is clamped to 0.
                val from =
                    (it.startTime.millis - seekbarStartTime.millis)
                        .coerceAtLeast(0)
                        .toInt()

                // This offset is relative to the start but is capped by the absolute end time in
                // milliseconds, so a block running past the end is not cut back to the range here;
                // the view clamps it to max when drawing.
                val to =
                    (it.endTime.millis - seekbarStartTime.millis)
                        .coerceAtMost(seekbarEndTime.millis)
                        .toInt()

                SeekBarSegment(SeekBarSegment.Type.Ad(it.isSkippable), from, to)
            }
        Timber.d("#VAST #SEEKBAR Prepared time range $result")
        return result
    }

}
