/*
 * An ad entry; its equals compares start and type, not end.
 */
package cz.garrolix.android.entities.timeddata

data class TimedDataAd(
    override var start: Double,
    override var type: TimedDataEntry.Type
) : TimedDataEntry() {

    override var end: Double? = null
}
