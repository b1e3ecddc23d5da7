package cz.garrolix.android.entities.timeddata

data class TimedDataKey(
    val start: Double,
    val type: TimedDataEntry.Type
) : Comparable<TimedDataKey> {

    /**
     * Start is compared first and type breaks ties, so in a TreeMap a thumbnail and an ad at the
     * same start stay separate keys, as with equals.
     */
    override fun compareTo(other: TimedDataKey): Int {
        val byStart = start.compareTo(other.start)
        return if (byStart != 0) byStart else type.toString().compareTo(other.type.toString())
    }
}
