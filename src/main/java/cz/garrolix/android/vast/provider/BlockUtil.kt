/*
 * Splits a position-definition string into runs of equal characters, and merges ads sorted by
 * start time into contiguous AdBlockTimes blocks.
 */
package cz.garrolix.android.vast.provider

import cz.garrolix.android.vast.model.VastAd
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject

class BlockUtil @Inject constructor() {

    /**
     * Run-length split: "AABA" gives (A,2,0), (B,1,2), (A,1,3). A blank string throws
     * IllegalArgumentException.
     */
    fun getBlocksFromPositionDefinition(positions: String): List<BlockInfo> {
        if (positions.isBlank()) {
            throw IllegalArgumentException("Position definition cannot be empty or blank: \"$positions\"")
        }

        val posDef = positions.toCharArray()
        if (posDef.size == 1) {
            return listOf(BlockInfo(posDef[0], 1, 0))
        }
        val blocks = mutableListOf<BlockInfo>()
        var currentType = posDef[0]
        var currentStartPos = 0
        for (i in 0 until positions.length) {
            val cDef = positions[i]
            // The last character must close the open run. If it differs, the run before it and its
            // own single-character run are both added.
            if (i == positions.length - 1) {
                if (cDef != currentType) {
                    blocks.add(BlockInfo(currentType, i - currentStartPos, currentStartPos))
                    blocks.add(BlockInfo(cDef, 1, i))
                } else {
                    blocks.add(BlockInfo(cDef, i - currentStartPos + 1, currentStartPos))
                }
            } else if (cDef != currentType) {
                blocks.add(BlockInfo(currentType, i - currentStartPos, currentStartPos))
                currentStartPos = i
                currentType = cDef
            }
        }
        return blocks
    }

    /**
     * Calculate blocks (ad times) of all ads.
     */
    fun groupSortedAdsIntoBlocks(sortedAds: Map<DateTime, VastAd>): List<AdBlockTimes> {
        // Uses the map's iteration order and never splits by skippability.
        return groupSortedAdListIntoBlocks(sortedAds.values.toList())
    }

    /**
     * Ads merge while each ends at or after the next one starts. A gap, or a change in
     * canBeSkipped when bySkippability is set, closes a block. A block takes its start from its
     * first ad and its id, end, skippability and URI from its last. Example: 10:00–10:01,
     * 10:01–10:02 and 10:05–10:06 give blocks 10:00–10:02 and 10:05–10:06.
     */
    fun groupSortedAdListIntoBlocks(sortedAds: List<VastAd>, bySkippability: Boolean = false): List<AdBlockTimes> {
        Timber.d("#VAST groupSortedAdsIntoBlocks")

        if (sortedAds.isEmpty()) {
            return emptyList()
        }

        val ads = sortedAds.toList()

        val firstAd = ads.first()
        if (sortedAds.size == 1) {
            return listOf(createAdBlockTimes(firstAd, firstAd.startTime))
        }

        val result = mutableListOf<AdBlockTimes>()

        // start marks where the open block began. end holds the previous ad's end, which the
        // last-ad check reads.
        var start = firstAd.startTime
        var end = firstAd.endTime
        ads.forEachIndexed { index, vastAd ->
            if (index == ads.size - 1) {
                // In some cases need to make a separate block for the last ad
                if (end < vastAd.startTime) {
                    result.add(createAdBlockTimes(vastAd, vastAd.startTime))
                } else {
                    result.add(createAdBlockTimes(vastAd, start))
                }
            } else {
                val nextAd = ads[index + 1]
                val nextAdStartTime = nextAd.startTime
                if (vastAd.endTime < nextAdStartTime || (bySkippability && vastAd.canBeSkipped != nextAd.canBeSkipped)) {
                    result.add(createAdBlockTimes(vastAd, start))
                    start = nextAdStartTime
                }
            }
            end = vastAd.endTime
        }

        return result
    }

    private fun createAdBlockTimes(ad: VastAd, start: DateTime): AdBlockTimes {
        return AdBlockTimes(
            ad.id,
            start,
            ad.endTime,
            ad.canBeSkipped,
            ad.vastAdTagUri
        )
    }

}
