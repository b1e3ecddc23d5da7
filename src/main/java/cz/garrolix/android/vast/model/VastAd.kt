/*
 * Holds one parsed ad with its absolute start and end times, events, icons and the data inherited
 * from its wrapper. Derived values give the duration and whether seeking over the ad is allowed or
 * automatic. The ad sorts by start time, while equality uses id, start and end, and the print
 * methods format the time span for logs.
 */
package cz.garrolix.android.vast.model

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Parsed ad from VAST content.
 */
data class VastAd(
        val id: String,
        val title: String?,
        val startTime: DateTime,
        val endTime: DateTime,
        val skipOffset: Duration?,
        val events: List<VastEvent>,
        val icons: List<VastIcon>,
        val videoClicks: VastVideoClicks?,
        val seekOver: VastSeekOver?,
        val ignoreMode: IgnoreMode?,
        val vastMode: VastMode,
        val vastAdTagUri: String?,
        val eventsWrapper: List<VastEvent>, // from wrapper of this ad
        val wrapperSkipOffset: Duration?, // from wrapper of this ad
        val transitionWrapper: VastTransition?, // from wrapper of this ad
        val contextWrapper: VastContext? // from wrapper of this ad
) : Comparable<VastAd> {

    val duration = Duration(startTime, endTime)

    /**
     * False when seekOver is absent; isAutoSkippable additionally needs autoSkip to be true.
     */
    val canBeSkipped = seekOver != null && seekOver.isAllowed
    val isAutoSkippable = canBeSkipped && seekOver?.autoSkip == true

    /**
     * Pads each field to two digits, so 9:05:03 prints as 09:05:03.
     */
    private fun printTime(time: DateTime): String = StringBuilder().run {
        append(time.hourOfDay.toString().padStart(2,'0'))
        append(":")
        append(time.minuteOfHour.toString().padStart(2,'0'))
        append(":")
        append(time.secondOfMinute.toString().padStart(2,'0'))
        toString()
    }

    private fun printTimeMs(time: DateTime): String = StringBuilder().run {
        append(printTime(time))
        append(".")
        // Milliseconds are appended unpadded, so 7 ms prints as .7.
        append(time.millisOfSecond)
        toString()
    }

    fun printTime(): String = StringBuilder().run {
        append("[")
        append(printTime(startTime))
        append(" - ")
        append(printTime(endTime))
        append("]")
        toString()
    }

    fun printTimeMs(): String = StringBuilder().run {
        append("[")
        append(printTimeMs(startTime))
        append(" - ")
        append(printTimeMs(endTime))
        append("]")
        toString()
    }

    /**
     * Orders by start only, so two different ads starting at the same millisecond compare as 0.
     */
    override fun compareTo(other: VastAd): Int = startTime.millis.compareTo(other.startTime.millis)

    // Only id, start time and end time are compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VastAd

        if (id != other.id) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    /**
     * Short form for logs, omitting events, icons and wrapper data.
     */
    fun toSimpleString(): String = "VastAd(id='$id', title=$title, startTime=$startTime, endTime=$endTime)"
}
