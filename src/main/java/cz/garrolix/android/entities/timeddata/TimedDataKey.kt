package cz.garrolix.android.entities.timeddata

data class TimedDataKey(
    val start: Double,
    val type: TimedDataEntry.Type
) : Comparable<TimedDataKey> {

    /**
     * Only start is compared, so in a TreeMap a thumbnail and an ad at the same start collide as
     * one key, unlike equals.
     */
    override fun compareTo(other: TimedDataKey): Int {
        return start.compareTo(other.start)
    }
}
